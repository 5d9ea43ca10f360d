/*
 * Initializes the SDK with the app key and secret read from string resources and turns on SDK
 * logging; the static flag makes later calls from either player do nothing.
 */
package com.garvavan.edu.player.pelvador;

import android.content.Context;
import android.content.res.Resources;

import com.garvavan.edu.player.R;
import com.pelvador.business.PelvadorSDK;

public class PelvadorSdkHelper {
    private static boolean initialized = false;

    public static void init(Context context) {
        Resources resources = context.getResources();
        if (!initialized) {
            PelvadorSDK.init(context, resources.getString(R.string.pelvador_app_key), resources.getString(R.string.pelvador_app_secret_key));
            PelvadorSDK.setLogEnable(true);
            initialized = true;
        }
    }
}

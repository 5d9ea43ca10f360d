/*
 * Stand-in for MobSDK, the start-up of the ShareSDK social sign-in service, which no registry serves. A sign-in
 * service gets a plain stand-in: init keeps the application context and nothing else happens.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

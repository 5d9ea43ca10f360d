/*
 * Static helpers that open user-profile screens. The two edit screens open by explicit Intent, and
 * the login selection screen opens by ARouter path.
 */
package com.garvavan.edu.user.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvavan.edu.user.ui.EditGenderActivity;
import com.garvavan.edu.user.ui.EditNickNameActivity;

public class UserNavigator {

    public static void openEditNickName(Context context) {
        context.startActivity(new Intent(context, EditNickNameActivity.class));
    }

    public static void openEditGender(Context context) {
        context.startActivity(new Intent(context, EditGenderActivity.class));
    }

    public static void openLoginSelect(Context context) {
        // Requires an Activity context, because it is cast for the result-returning navigation.
        // The result comes back with request code 17.
        ARouter.getInstance().build("/app/activity/login_select").withBoolean("from_slash", false).navigation((Activity) context, 17);
    }

}

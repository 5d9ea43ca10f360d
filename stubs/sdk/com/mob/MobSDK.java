/*
 * Stand-in for MobSDK, the start-up of the ShareSDK social sign-in service, which no registry serves. A sign-in
 * service gets a plain stand-in: init does nothing.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context ctx) {
    }
}

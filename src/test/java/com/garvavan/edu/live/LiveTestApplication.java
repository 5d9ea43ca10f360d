package com.garvavan.edu.live;

import com.garvavan.edu.live.app.LiveApplication;

/**
 * The live module's own application, with a native library folder set first: Robolectric gives
 * none, and Fresco's loader, started in onCreate, needs one.
 */
public class LiveTestApplication extends LiveApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
    }
}

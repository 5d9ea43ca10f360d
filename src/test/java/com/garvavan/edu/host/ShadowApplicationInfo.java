package com.garvavan.edu.host;

import android.content.pm.ApplicationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The host's part of installing the app: a device gives every installed app a native library directory
 * (ApplicationInfo.nativeLibraryDir, read by Fresco's SoLoader); Robolectric sets up the other package directories
 * but leaves this one null, so here a new ApplicationInfo gets an empty one.
 */
@Implements(ApplicationInfo.class)
public class ShadowApplicationInfo {

    private static String libDir;

    @RealObject
    private ApplicationInfo real;

    @Implementation
    protected void __constructor__() {
        Shadow.invokeConstructor(ApplicationInfo.class, real);
        real.nativeLibraryDir = libDir();
    }

    private static synchronized String libDir() {
        if (libDir == null) {
            try {
                libDir = Files.createTempDirectory("app-lib").toFile().getAbsolutePath();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            new File(libDir).deleteOnExit();
        }
        return libDir;
    }
}

package com.garvavan.edu.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garvavan.edu.notification.utils.DeviceIdUtil;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.edu.utils.CourseApiHelper;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The push client id the app gets from the push service is registered with the server for this
 * device (PushTokenApi), as the app does at start and after a phone login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = com.garvavan.edu.ui.UiTestApplication.class)
public class PushTokenTest extends StandInTest {

    @Test
    public void deviceTokenReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String clientId = PushManager.getInstance().getClientid(app);
        assertNotNull(clientId);
        String deviceId = DeviceIdUtil.getDeviceFingerprint(app);

        CourseApiHelper.pushDeviceToken(app, null);
        long end = System.currentTimeMillis() + 10000;
        while (server.pushDeviceToken(deviceId) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(clientId, server.pushDeviceToken(deviceId));
    }
}

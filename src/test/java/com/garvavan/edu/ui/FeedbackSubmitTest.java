package com.garvavan.edu.ui;

import static com.garvavan.edu.ui.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.garvavan.edu.R;

import java.io.File;
import java.io.FileOutputStream;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: the form with text, phone and two picked images goes to the server, and the success
 * toast follows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UiTestApplication.class)
public class FeedbackSubmitTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static File image(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    @Test
    public void feedbackWithTwoImagesReachesTheServer() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("The replay of yesterday's class stops at ten minutes.");
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13800000000");
        for (String name : new String[]{"a.png", "b.png"}) {
            // what the image picker hands back
            activity.onActivityResult(273, 0, new Intent().putExtra("upload_result", image(activity, name).getPath()));
        }
        activity.findViewById(R.id.tv_submit).performClick();

        waitUntil("the feedback to be sent", () -> server.feedbackCount() == 1 && "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.feedbackCount());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooShortTextIsRefused() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("ten chars!");
        activity.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交内容不能太短", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.feedbackCount());
    }
}

/*
 * Submits the feedback screen against the test server and checks both what the server recorded and
 * the toast the screen shows. setUp reports a connected Wi-Fi network. Each image is a real PNG
 * written to the cache folder and passed by hand along the picker chain: the feedback screen
 * starts the picker for a result, the picker starts the album for a result, and each result is
 * delivered back in turn. The sign-in test checks the token the server stored; the short-text test
 * checks a local refusal with nothing sent.
 */
package com.garvavan.edu.ui;

import static com.garvavan.edu.ui.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidao.image.file.selector.ImageFileActivity;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.widge.ImageGroupView;

import java.io.File;
import java.io.FileOutputStream;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: the form with text, phone and two images picked through the image picker goes to the server, and the success
 * toast follows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UiTestApplication.class)
public class FeedbackSubmitTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported as active, so any connectivity check the screen
        // makes finds a connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A real PNG in the device's files, which the album hands back. */
    private static File image(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 300x200 bitmap makes a decodable file, so the thumbnail check below has real image
            // data.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps "+", then the popup's album row; the picker gets the image from the album and hands back its copy. */
    private static void pick(FeedbackActivity activity, ImageGroupView images, File png) {
        // The last child of the image box is taken as the add tile, since picked images come
        // before it.
        images.getChildAt(images.getChildCount() - 1).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_selectPic).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(activity).getNextStartedActivityForResult();
        ImageFileActivity picker = Robolectric.buildActivity(ImageFileActivity.class, toPicker.intent).setup().get();
        // The picker's own request to the album is answered with the file's Uri, as an album app
        // would return it.
        ShadowActivity.IntentForResult toAlbum = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(toAlbum.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Whatever result the picker finished with is passed on unchanged to the feedback screen.
        shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithTwoImagesReachesTheServerWithTheUsersToken() throws Exception {
        // Signs in through the app's user requests, so the session holds the token the server
        // should receive.
        UserInfo user = AppSteps.phone(server, "13800000000");
        // Read access is granted up front, so the picker can read the files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("The replay of yesterday's class stops at ten minutes.");
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13800000000");
        ImageGroupView images = activity.findViewById(R.id.zz_image_box);
        for (String name : new String[]{"a.png", "b.png"}) {
            pick(activity, images, image(activity, name));
        }
        // Two picks must leave two paths, one per file.
        assertEquals(2, images.getImagePaths().size());
        // each picked file is decoded into its thumbnail
        assertNotNull(((ImageView) ((ViewGroup) images.getChildAt(1)).getChildAt(0)).getDrawable());
        activity.findViewById(R.id.tv_submit).performClick();

        // waitUntil runs the main looper with its clock held while the upload runs on its own
        // threads, until the server has one entry and the success toast is shown.
        waitUntil("the feedback to be sent", () -> server.feedbackCount() == 1 && "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.feedbackCount());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.getToken(), server.lastFeedbackToken());
    }

    @Test
    public void tooShortTextIsRefused() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("ten chars!");
        activity.findViewById(R.id.tv_submit).performClick();
        // Running the looper lets the refusal toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交内容不能太短", ShadowToast.getTextOfLatestToast());
        // A refused form must not reach the server.
        assertEquals(0, server.feedbackCount());
    }
}

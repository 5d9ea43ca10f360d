/*
 * Drives the update check against the server: a MainPresenter built from the generated factories
 * calls checkUpdate, and the test waits for the update dialog. Confirming it starts
 * DownloadService, which the test runs with the package manager set up so the downloaded archive
 * matches the installed app's signature. It then expects an install intent and a file
 * byte-identical to the one the server serves. A second test gives the app the offered version
 * name and expects no dialog.
 */
package com.garvavan.edu.utils.checkUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;

import com.garvavan.edu.R;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.data.ApiDomainRegistry;
import com.garvavan.edu.data.repositoryimp.MainDataRepositoryImp_Factory;
import com.garvavan.edu.domain.MainDataUseCase_CheckUpdateUseCase_Factory;
import com.garvavan.edu.domain.repository.UpdateRepository;
import com.garvavan.edu.presenter.other.MainPresenter;
import com.garvavan.edu.presenter.other.MainPresenterFactory;
import com.garvavan.edu.presenter.other.MainPresenterMembersInjector;
import com.garvavan.edu.run.ScreenRunner;
import com.garvavan.edu.ui.StandInTest;
import com.garvavan.net.ApiDomainConfig;
import com.garvavan.net.ApiService;
import com.garvavan.net.DefEnv;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The update check as MainActivity starts it: MainPresenter asks the server through
 * CheckUpdateUseCase and UpdateApi, ApkInstaller shows the update dialog, DownloadService fetches
 * the APK into the app's files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AppUpdateTest extends StandInTest {

    /**
     * A plain activity, rebuilt before each test, through which the dialog, the started service
     * and the install intent are read back.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenRunner.startProviders(app);
        ToastUtils.init(app);
        // ApiService gets the domain config merged for the current environment name, so the
        // presenter's request goes to that environment's server.
        ApiService.init(ApiDomainConfig.merge(DefEnv.getEnvironmentName(),
                Collections.singletonList(ApiDomainRegistry.getDomainConfig(DefEnv.getEnvironmentName()))));
        // External storage is reported as mounted before any update code checks its state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private MainPresenter presenter() {
        // Wired as AppComponentImpl wires MainActivity's presenter.
        Provider<UpdateRepository> repository = (Provider) MainDataRepositoryImp_Factory.create();
        MainPresenter presenter = MainPresenterFactory.create(MainPresenterMembersInjector.create(
                MainDataUseCase_CheckUpdateUseCase_Factory.create(MembersInjectors.noOp(), repository))).get();
        // Set before checkUpdate so the dialog and started service go through this activity, where
        // the test looks for them.
        presenter.setActivity(activity);
        return presenter;
    }

    private static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    private static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Polls until the condition holds or the deadline passes, running main-looper tasks and
        // sleeping 20 ms each pass so background network work can finish. On timeout it returns
        // quietly and leaves the caller's assertion to fail.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waitFor declares no checked exceptions, so the interrupt is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        // One more idle runs anything posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        presenter().checkUpdate();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("update dialog", dialog);

        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("1.1.0", download.getStringExtra("app_version"));

        // The device sees the downloaded package as this app signed with the same key.
        File apk = new File(activity.getFilesDir(), "jdcf-1.1.0.apk");
        Signature key = new Signature(new byte[]{1, 2, 3});
        // The installed package and the archive at the APK path carry the same package name and
        // signature, and installs are allowed, so the downloaded file counts as an update of this
        // app.
        PackageInfo installed = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        installed.signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        archive.signatures = new Signature[]{key};
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);

        // Runs one start command (flags 0, start id 1) with the intent the dialog produced; the
        // download and the install request then follow asynchronously.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        ShadowApplication app = shadowOf(activity.getApplication());
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = app.getNextStartedActivity()) != null);
        assertNotNull("install intent", install[0]);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Fetches the APK again from the intent's app_url and compares it byte for byte with the
        // file the service wrote.
        try (InputStream served = new URL(download.getStringExtra("app_url")).openStream()) {
            assertArrayEquals(readAll(served), Files.readAllBytes(apk.toPath()));
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void noDialogWhenCurrent() throws Exception {
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // Makes the installed version name equal to the version offered in the other test.
        info.versionName = "1.1.0";
        presenter().checkUpdate();
        // The server answers with enable=0 for the current version, so no dialog comes.
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 3000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}

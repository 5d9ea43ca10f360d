/*
 * Offers an app update in a dialog and, once the user confirms, installs an APK that is already on
 * disk or downloads one. A file named from the update's version in the app's files directory is
 * installed straight away. Otherwise a forced update downloads in the app through an RxJava chain
 * while a progress dialog shows, and an optional update passes the URL and version to
 * DownloadService. Both this class and DownloadService install through installApk. It deletes the
 * file unless the package name and signatures match the running app, and on Android O and later it
 * either starts the installer or posts an event when install permission is missing. The fields
 * downloadedBytes, totalBytes and progressDialog are shared between the network steps and the
 * dialog.
 */
package com.garvavan.edu.utils.checkUpdate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.garvavan.arch.event.Event;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.data.bean.NewUpdateResult;
import com.garvavan.edu.utils.AppVersionUtils;
import com.garvavan.edu.widge.UpdateDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class ApkInstaller {
    private final static String TAG = ApkInstaller.class.getName();
    private Activity activity;
    /**
     * Counts bytes copied by this instance, summed over every download it runs. A value above zero
     * makes the next request send a RANGE header starting at that offset.
     */
    private int downloadedBytes;
    private int totalBytes;
    private ProgressDialog progressDialog;
    /**
     * Starts true, so showUpdateDialog skips the version comparison. When false, no dialog appears
     * if the installed version name equals result.version.
     */
    private boolean checkVersion = true;
    public ApkInstaller(Activity activity) {
        this.activity = activity;
    }

    /**
     * force keeps the dialog open while a cached file installs. It also chooses an in-app download
     * over the background service.
     */
    public void showUpdateDialog(final NewUpdateResult result, final boolean force) {
        if (!checkVersion) {
            if (AppVersionUtils.getVersionName(activity).equals(result.version)) {
                return;
            }
        }
        // 显示更新对话框
        new UpdateDialog.Builder(activity)
                .content(result.description.replace("\\n", "\n"))
                .isForce(force)
                .onConfrm((v, dialog) -> {
                        // For version "2.1" the path is <filesDir>/jdcf-2.1.apk.
                        // DownloadService.initSaveFile builds the same name, so a file the service
                        // finished is found here on the next confirm.
                        StringBuilder filePath = new StringBuilder(activity.getFilesDir().toString());
                        filePath.append(File.separator);
                        filePath.append(String.format("jdcf-%s.apk", result.version));
                        final File apkFile = new File(filePath.toString());
                        // Existence is the only test here. A file that cannot be parsed, or whose
                        // signature does not match, is rejected and deleted inside installApk.
                        if (apkFile.exists()) {
                            // A forced dialog is never dismissed, so the user cannot skip the
                            // update.
                            if (!force) {
                                dialog.dismiss();
                            }
                            installApk(activity, apkFile);
                        } else {
                            if (force) {
                                // The connection is opened on an io thread because of subscribeOn
                                // below.
                                Observable.create((ObservableOnSubscribe<HttpURLConnection>) emitter -> {
                                        URL url = new URL(result.downloadUrl);
                                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                        if (downloadedBytes > 0) {
                                            connection.setRequestProperty("RANGE", "bytes=" + downloadedBytes + "-");
                                        }
                                        //设置超时时间
                                        connection.setConnectTimeout(10000);
                                        connection.setReadTimeout(20000);
                                        //获取服务器返回数据的大小
                                        totalBytes = connection.getContentLength();
                                        //请求成功时发送连接
                                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                            // The connection is handed to emitter.a only for HTTP
                                            // 200. Any other status is reported as an error, so no
                                            // dialog, download or install follows.
                                            emitter.onNext(connection);
                                            emitter.onComplete();
                                        } else {
                                            int code = connection.getResponseCode();
                                            connection.disconnect();
                                            emitter.onError(new java.io.IOException("HTTP " + code));
                                        }
                                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new Consumer<HttpURLConnection>() {
                                    @Override
                                    public void accept(HttpURLConnection connection) throws Exception {
                                        progressDialog = new ProgressDialog(activity);
                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        // Until the copy ends the dialog cannot be cancelled by
                                        // back or by an outside touch.
                                        progressDialog.setCancelable(false);
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.setIcon(R.mipmap.ic_launcher);
                                        progressDialog.setTitle("更新");
                                        progressDialog.setMax(totalBytes);
                                        progressDialog.setMessage("正在下载中..");
                                        progressDialog.show();
                                    }
                                }).observeOn(io.reactivex.schedulers.Schedulers.io()).doOnNext(new Consumer<HttpURLConnection>() {
                                    @Override
                                    public void accept(HttpURLConnection connection) throws Exception {
                                        InputStream is = null;
                                        FileOutputStream fos = null;
                                        try {
                                            is = connection.getInputStream();
                                            // Passing false truncates the file, so every copy
                                            // starts writing at its beginning.
                                            fos = new FileOutputStream(apkFile, false);
                                            byte[] bytes = new byte[1024 * 4];
                                            int readSize = 0;
                                            // Reads 4 KB at a time until read returns -1. Each
                                            // chunk advances downloadedBytes, which moves the
                                            // progress bar.
                                            while ((readSize = is.read(bytes)) > 0) {
                                                fos.write(bytes, 0, readSize);
                                                downloadedBytes += readSize;
                                                progressDialog.setProgress(downloadedBytes);
                                            }
                                        } finally {
                                            if (connection != null) {
                                                connection.disconnect();
                                            }
                                            if (is != null) {
                                                is.close();
                                            }
                                            if (fos != null) {
                                                fos.close();
                                            }
                                            // This runs on success and on failure. After it the
                                            // dialog can be cancelled, and cancelling it finishes
                                            // the activity, so a forced update is never bypassed
                                            // by closing the dialog.
                                            progressDialog.setCancelable(true);
                                            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialogInterface) {
                                                    if (activity != null) {
                                                        activity.finish();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<HttpURLConnection>() {
                                    @Override
                                    public void accept(HttpURLConnection connection) throws Exception {
                                        // Runs only after the copy step returned without throwing.
                                        installApk(activity, apkFile);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Any error from connecting, from a non-200 status or from
                                        // copying ends here. The progress dialog, if already
                                        // shown, stays open.
                                        ToastUtils.getInstance().show("下载失败");
                                    }
                                });
                            } else {
                                // The download continues in the service. Its completion handler
                                // calls installApk.
                                startDownloadService(result.downloadUrl, result.version);
                                ToastUtils.getInstance().show("正在下载中..");
                            }
                        }
                }).build().show();
    }

    /**
     * The extra keys "app_url" and "app_version" must match the ones read in
     * DownloadService.onStartCommand.
     */
    private void startDownloadService(String url, String version) {
        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra("app_url",url);
        intent.putExtra("app_version",version);
        activity.startService(intent);
    }

    /**
     * From API 24 (N) a content URI from FileProvider is used, and its authority must match a
     * provider the app declares. FLAG_GRANT_READ_URI_PERMISSION lets the installer read that URI.
     * Older versions use a plain file URI. FLAG_ACTIVITY_NEW_TASK is added in both cases because
     * the context may be a Service.
     */
    static Intent createInstallIntent(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.garvavan.edu.fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Returns true only if the archive parses with signatures, declares this app's package name,
     * and its signature array equals the installed one element by element in order.
     */
    private static boolean hasAppSignature(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A rejected file is deleted, so the next confirm finds no file and downloads again.
     */
    public static void installApk(Context context, File apkFile) {
        if (!hasAppSignature(context, apkFile)) {
            apkFile.delete();
            return;
        }
        // From Android O the app needs permission to request installs. Without it, an event tagged
        // "ASK_FRO_INSTALL" carries the file to whatever subscriber handles the permission
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.getPackageManager().canRequestPackageInstalls()) {
                context.startActivity(createInstallIntent(context, apkFile));
            } else {
                EventBus.getDefault().post(new Event<File>("ASK_FRO_INSTALL", apkFile));
            }
        } else {
            context.startActivity(createInstallIntent(context, apkFile));
        }
    }
}

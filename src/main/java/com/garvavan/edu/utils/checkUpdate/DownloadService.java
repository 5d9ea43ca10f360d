/*
 * A background service downloads the APK URL from its start intent into the app's files directory,
 * under the same version-based name ApkInstaller uses, and shows progress in a notification.
 * onStartCommand reads the URL and version, builds the file path and the notification, then starts
 * a single DownloadTask thread. That thread copies the response into the file and posts one
 * message to handler. On the main thread the handler either shows a tap-to-install notification
 * and calls ApkInstaller.installApk, or shows a failure notice, and in both cases stops the
 * service. The progress and byte counters are fields that last as long as the service instance.
 */
package com.garvavan.edu.utils.checkUpdate;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.garvavan.edu.R;
import com.garvavan.edu.utils.AppVersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 必须在Manifest.xml里注册
 */
public class DownloadService extends Service {
  private static final String TAG = DownloadService.class.getName();
  private NotificationCompat.Builder notificationBuilder;
  private NotificationManager notificationManager;

  //用于下载的URL
  private String downloadUrl = "http://downloads.jianshu.io/apps/haruki/JianShu-1.3.0.apk";
  //文件保存目录
  private File saveDir = null;
  //文件名
  // 输出目录+文件名就是APK的完整路径
  private File apkFile = null;
  private String appVersion;
  // 进度条
  private int progressPercent = 0;
  //断点续传，跳过已经下载的部分，进行后续下载, 表示点应该在哪开始下载
  private int resumeOffset = 0;
  // 已下载
  private long downloadedBytes = 0;
  // 总大小
  private int totalBytes = 0;
  // 标识
  private int notificationId = 102;
  //下载线程
  private Thread downloadThread;
  //用于在UI线程处理下载结果
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      /**
       * 下载成功时，发出系统通知并安装
       */
      if (msg.what == 0) {
        notificationBuilder.setContentText("下载完成, 点击安装")
                .setContentIntent(createInstallIntent(0))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(0, 0, false)
                .setAutoCancel(true);
        notificationManager.notify(notificationId, notificationBuilder.build());
        ApkInstaller.installApk(DownloadService.this, apkFile);
      }
      /**
       * 当发生异常时,就发送一条通知，表示下载失败
       */
      else if (1 == msg.what) {
        notificationBuilder.setContentText("下载失败")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(0, 0, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
      }
      stopSelf();
    }
  };

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Work starts only for a non-null intent while no download thread is running. Otherwise nothing
   * starts and the fields are left as they were.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && (downloadThread == null || !downloadThread.isAlive())) {
      //用于下载的URL
      downloadUrl = intent.getStringExtra("app_url");
      appVersion = intent.getStringExtra("app_version");
      Log.e("Down", downloadUrl);
      //初始化保存的目录和文件
      initSaveFile();
      //初始化通知
      initNotification();
      //开启下载线程
      startDownloadThread();
    }
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * 创建文件保存目录和文件；
   */
  private void initSaveFile() {
    // The file goes in the app's internal files directory, which does not need external storage.
    saveDir = this.getFilesDir();
    // For version "2.1" this gives jdcf-2.1.apk, the name ApkInstaller checks for before
    // downloading.
    String realName = String.format("jdcf-%s.apk", appVersion);
    apkFile = new File(saveDir.getPath(), realName);
    Log.e("DownService", "saveDir:" + saveDir.toString() + ";saveFiel:" + apkFile.toString());
  }

  /**
   * tryCount is passed as the PendingIntent flags, and the caller passes 0. Request code 1
   * identifies the install intent.
   */
  private PendingIntent createInstallIntent(int tryCount) {
    Intent installIntent = ApkInstaller.createInstallIntent(this, apkFile);
    return PendingIntent.getActivity(this, 1, installIntent, tryCount);
  }

  private void initNotification() {
    notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationBuilder = new NotificationCompat.Builder(this);
    // The channel id must match the channel created below, or nothing is shown on Android O and
    // later.
    notificationBuilder.setContentTitle((CharSequence) ("正在下载" + AppVersionUtils.getAppLabel(this) + "..."))
            .setWhen(System.currentTimeMillis())
            .setPriority(0).setOngoing(false)
            .setChannelId("my_channel_01")
            .setSmallIcon(android.R.drawable.stat_sys_download);
    /**
     * Android 8.0及以上需要创建通知渠道
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getString(R.string.channel_name);
      String description = getString(R.string.channel_description);
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel mChannel = new NotificationChannel("my_channel_01", name, importance);
      mChannel.setDescription(description);
      mChannel.enableLights(true);
      mChannel.setLightColor(Color.RED);
      mChannel.enableVibration(true);
      mChannel.setVibrationPattern(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 });
      notificationManager.createNotificationChannel(mChannel);
    }
  }

  private void startDownloadThread() {
    // Repeats the guard in onStartCommand so that a second thread never starts while one is alive.
    if (downloadThread == null || !downloadThread.isAlive()) {
      downloadThread = new Thread(new DownloadTask());
      downloadThread.start();
    }
  }

  /**
   * Progress is shown on a fixed scale of 0 to 100, not in bytes.
   */
  private void updateProgress(int progress) {
    notificationBuilder.setProgress(100, progress, false);
    notificationManager.notify(notificationId, notificationBuilder.build());
  }

  class DownloadTask implements Runnable {
    /**
     * The message is obtained when the task is built and sent exactly once on every path through
     * run.
     */
    Message message = handler.obtainMessage();

    @Override
    public void run() {
      // Starts as success and is switched to 1 only on a zero count or an exception.
      message.what = 0;
      try {
        // The success message is sent only when more than zero bytes were counted. A zero-byte
        // body is reported as a failure.
        if (downloadFile(downloadUrl, apkFile) > 0) {
          handler.sendMessage(message);
        } else {
          message.what = 1;
          handler.sendMessage(message);
        }
      } catch (Exception e) {
        e.printStackTrace();
        message.what = 1;
        handler.sendMessage(message);
      }
    }
  }

  /**
   * 进行文件下载
   *
   * @param strPath 下载路径
   * @param saveFile 下载到保存的文件
   * @return 已下载字节大小
   * @throws Exception
   */
  private long downloadFile(String strPath, File saveFile) throws Exception {
    InputStream is = null;
    FileOutputStream fos = null;
    URL url;
    HttpURLConnection conn = null;
    try {
      url = new URL(strPath);
      Log.e("downUrl", url.toString());
      conn = (HttpURLConnection) url.openConnection();
      //设置断点续传的开始位置
      if (resumeOffset > 0) {
        conn.setRequestProperty("RANGE", "bytes=" + resumeOffset + "-");
      }
      //设置超时时间
      conn.setConnectTimeout(10000);
      conn.setReadTimeout(20000);
      //获取服务器返回数据的大小
      totalBytes = conn.getContentLength();
      //404没找到文件
      if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) throw new Exception("fail!");
      //开启流,准备读取数据
      is = conn.getInputStream();
      fos = new FileOutputStream(saveFile, false);
      byte[] bytes = new byte[1024 * 4];
      int readSize = 0;
      while ((readSize = is.read(bytes)) > 0) {
        fos.write(bytes, 0, readSize);
        downloadedBytes += readSize;
        // The first chunk always shows 10. After that, an update fires once the real percentage is
        // at least 10 above the shown value. With totalBytes 1,000,000 and progressPercent 10,
        // reaching 200,000 bytes gives 20 - 10 >= 10, so the display moves to 20.
        if (progressPercent == 0  ||  (int) (downloadedBytes * 100 / totalBytes) - 10 >= progressPercent) {
          progressPercent += 10;
          updateProgress(progressPercent);
        }
      }
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
      if (is != null) {
        is.close();
      }
      if (fos != null) {
        fos.close();
      }
    }
    return downloadedBytes;
  }
}

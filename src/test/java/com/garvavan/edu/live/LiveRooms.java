package com.garvavan.edu.live;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.live.app.LiveApplication;
import com.garvavan.edu.live.ui.chat.adapter.ChatAdapter;
import com.garvavan.edu.ui.AppSteps;
import com.garvavan.edu.ui.LoginSelectActivity;
import com.garvavan.edu.user.ui.PhoneLoginActivity;
import com.garvavan.mqtt.MqttMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.EduServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the live-room tests share (as a rule, set up for each test and closed after it): the stand-in
 * REST server, a mosquitto broker on 127.0.0.1 that the app's chat is pointed at (system property
 * edu.broker), Paho's MqttService bound for the app, and a pause that lets the main looper run.
 */
final class LiveRooms implements TestRule, AutoCloseable {

    EduServer server;
    String brokerUri;
    private int brokerPort;
    private Process broker;
    private MqttClient publisher;
    private MqttService mqtt;

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                open();
                try {
                    test.evaluate();
                } finally {
                    close();
                }
            }
        };
    }

    LiveRooms open() throws Exception {
        server = new EduServer().start().pointAppHere();
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            brokerPort = s.getLocalPort();
        }
        brokerUri = "tcp://127.0.0.1:" + brokerPort;
        startBroker();
        System.setProperty("edu.broker", brokerUri);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // on Wi-Fi, so the video does not wait for the mobile-data question
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the activities note the top of the running task when they start
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.garvavan.edu.live.TestActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        // the providers the system creates from the manifest; the lifecycle one drives the fragments' lifecycle
        com.garvavan.edu.run.ScreenRunner.startProviders(app);
        // the rooms subscribe to the process's one EventBus: a new one for each test, so the rooms of an
        // earlier test don't answer this test's events (a login re-enters them)
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        mqtt = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqtt.onBind(new Intent(app, MqttService.class)));
        return this;
    }

    private void startBroker() throws Exception {
        String mosquitto = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(mosquitto, "-p", String.valueOf(brokerPort)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("127.0.0.1", brokerPort), 200);
                break;
            } catch (java.io.IOException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(50);
            }
        }
    }

    /** Stops the broker and starts it again on its port, as when the network drops and comes back. */
    void restartBroker() throws Exception {
        broker.destroy();
        broker.waitFor();
        publisher = null;
        startBroker();
    }

    /** Publishes a chat message to a room's topic, as the chat server does. */
    void publish(String topic, JsonObject message) throws Exception {
        if (publisher == null) {
            publisher = new MqttClient(brokerUri, MqttClient.generateClientId(), new MemoryPersistence());
            publisher.connect();
        }
        publisher.publish(topic, new Gson().toJson(message).getBytes(StandardCharsets.UTF_8), 0, false);
    }

    static JsonObject message(int userId, String nick, String type, String contentType, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("nickName", nick);
        m.addProperty("type", type);
        m.addProperty("contentType", contentType);
        m.addProperty("body", body);
        m.addProperty("messageTime", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        return m;
    }

    /** Logs a phone in through the server's SMS login and keeps the user in the app's session. */
    UserInfo logIn(String phone) throws Exception {
        post("api/1/user/android/sms/send", "phone=" + phone + "&type=login");
        String reply = post("api/1/user/android/sms/login",
                "phone=" + phone + "&captcha=" + server.lastSmsCode(phone));
        UserInfo user = new Gson().fromJson(new Gson().fromJson(reply, JsonObject.class).get("data"), UserInfo.class);
        ((LiveApplication) RuntimeEnvironment.getApplication()).getSession().saveUserInfo(user);
        return user;
    }

    /** Logs a phone in on the app's screens, from the login select screen an activity opened. */
    void logInOnScreens(Intent toSelect, String phone) {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class, toSelect).setup().get();
        select.findViewById(com.garvavan.edu.R.id.tv_login_by_phone).performClick();
        Intent toLogin = shadowOf(select).getNextStartedActivityForResult().intent;
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(com.garvavan.edu.user.R.id.edt_phone_num)).setText(phone);
        login.findViewById(com.garvavan.edu.user.R.id.btn_sms_capture).performClick();
        AppSteps.waitUntil("the SMS code", () -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(com.garvavan.edu.user.R.id.edt_sms_captcha)).setText(server.lastSmsCode(phone));
        login.findViewById(com.garvavan.edu.user.R.id.btn_login).performClick();
        AppSteps.waitUntil("login to finish", login::isFinishing);
    }

    String get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        return read(c.getInputStream());
    }

    String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c.getInputStream());
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A course entry as the course lists hand it to the rooms. */
    static CourseData course(String courseNo, String teacherNo, int courseType, String roomId) {
        CourseData data = new CourseData();
        data.setCourseNo(courseNo);
        data.setTeacherNo(teacherNo);
        data.setCourseType(courseType);
        data.setAttributes(new CourseAttributes());
        data.getAttributes().setRoomId(roomId);
        return data;
    }

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The fragment of a class anywhere under the activity's fragments, or null. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), cls);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** The messages a chat list shows. */
    static List<MqttMessage> shown(Fragment chat) {
        List<MqttMessage> out = new ArrayList<>();
        if (chat == null || chat.getView() == null) return out;
        RecyclerView list = chat.getView().findViewById(R.id.recyclerview);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getTotalCount(); i++) {
            out.add((MqttMessage) adapter.getItem(i));
        }
        return out;
    }

    static long count(List<MqttMessage> messages, String body) {
        return messages.stream().filter(m -> body.equals(m.getBody())).count();
    }

    @Override
    public void close() throws Exception {
        if (publisher != null && publisher.isConnected()) publisher.disconnect();
        // the rooms' connections close before their broker goes: Paho's reconnect delay is one for the whole
        // process, and clients retrying a stopped broker would stretch it for the next test's reconnect
        mqtt.onDestroy();
        broker.destroy();
        server.stop();
        System.clearProperty("edu.server");
        System.clearProperty("edu.broker");
    }
}

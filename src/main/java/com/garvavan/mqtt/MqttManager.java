package com.garvavan.mqtt;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.paho.a.a.m;
import org.eclipse.paho.a.a.o;
import org.eclipse.paho.a.a.q;
import org.eclipse.paho.android.service.MqttAndroidClient;

/**
 * setConfig must come before connect, or connect does nothing. setListener must also come first,
 * because the callback handler captures the listener when connect runs.
 */
public class MqttManager {

    private Context context;

    private MessageListener listener;
    private MessageParser<MqttMessage> parser;
    private MessageFilter filter;

    private AtomicBoolean connected = new AtomicBoolean();

    private String clientIdPrefix = "androidclient";

    private MqttConfig config;

    private MqttAndroidClient client;

    public MqttManager(Context context) {
        // The application context is kept so the manager does not hold an Activity alive.
        this.context = context.getApplicationContext();
        this.parser = new GsonMessageParser();
    }

    public MqttManager setConfig(MqttConfig config) {
        this.config = config;
        // Rebuilt with every config so the filter compares against the current userId.
        this.filter = new SelfMessageFilter(config);
        return this;
    }

    public MqttManager setListener(MessageListener listener) {
        this.listener = listener;
        return this;
    }

    public void connect() {
        if (config != null && !connected.get()) {
            String clientId = clientIdPrefix + System.currentTimeMillis();
            client = new MqttAndroidClient(context, config.serverUri, m.a());
            // Captures parser, filter and listener as they are now. A later setListener does not
            // reach this client.
            client.a(new MqttCallbackHandler(parser, filter, listener));

            o options = buildConnectOptions();
            try {
                // Asynchronous. Topics are subscribed only from the success callback; an
                // asynchronous failure is only logged.
                client.a(options, null, new org.eclipse.paho.a.a.c_2() {
                    @Override public void a(org.eclipse.paho.a.a.g asyncActionToken) {

                        org.eclipse.paho.a.a.b_2 disconnectedBufferOptions = new org.eclipse.paho.a.a.b_2();
                        disconnectedBufferOptions.a(true);
                        disconnectedBufferOptions.a(100);
                        disconnectedBufferOptions.b(false);
                        disconnectedBufferOptions.c(false);
                        client.a(disconnectedBufferOptions);
                        subscribeTopics();//连接成功之后再去订阅
                        Log.e("mqtt", "succ");
                    }

                    @Override
                    public void a(org.eclipse.paho.a.a.g asyncActionToken, Throwable exception) {
                        Log.e("mqtt", "faile");
                    }
                });
            } catch (q e) {
                com.google.a.a.a.a.a.a_2.a(e);
                // Only a synchronous failure to start connecting reaches listener.onError.
                listener.onError(e);
            }
        }
    }

    private void subscribeTopics() {
        // One QoS entry per topic, all 0; both arrays must have the same length. config.topics
        // must be non-null.
        int[] qos = new int[config.topics.length];
        for (int i = 0; i < qos.length; i++)
            qos[i]=0;
        try {
            client.a(config.topics, qos, null, new org.eclipse.paho.a.a.c_2() {
                @Override
                public void a(org.eclipse.paho.a.a.g asyncActionToken) {
                    Log.e("mqtt", "subsucc");
                }

                @Override
                public void a(org.eclipse.paho.a.a.g asyncActionToken, Throwable exception) {
                    Log.e("mqtt", "subfail");
                }
            });
        } catch (q e) {
            com.google.a.a.a.a.a.a_2.a(e);
        }
    }

    public o buildConnectOptions() {
        o options = new o();
        options.b(true);
        options.a(true);
        options.a(config.userName);
        // config.password must be non-null, since toCharArray is called on it.
        options.a(config.password.toCharArray());
        return options;
    }

    public void disconnect() {
        // Before connect there is no client and nothing happens. Failures are logged, not
        // rethrown.
        if (client != null) {
            try {
                client.b();
            } catch (Exception e) {
                com.google.a.a.a.a.a.a_2.a(e);
            }
        }
    }
}

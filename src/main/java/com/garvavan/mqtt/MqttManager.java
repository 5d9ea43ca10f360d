/*
 * Owns one MqttAndroidClient and drives its lifecycle. setConfig and setListener come first.
 * connect then builds a fresh client, wires an MqttCallbackHandler with the current parser, filter
 * and listener, and connects asynchronously with automatic reconnect and a clean session. Once
 * connected, it sets an offline publish buffer and subscribes every configured topic, again after
 * each automatic reconnect. The connected flag and disconnectWhenUp are shared between the public
 * calls and the client callbacks, so a disconnect during a pending connect takes effect when the
 * connect succeeds.
 */
package com.garvavan.mqtt;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.android.service.MqttAndroidClient;

public class MqttManager {

    private Context context;

    private MessageListener listener;
    private MessageParser<MqttMessage> parser;
    private MessageFilter filter;

    private AtomicBoolean connected = new AtomicBoolean();
    // set by a disconnect that comes while the connect is still under way
    private boolean disconnectWhenUp;

    private String clientIdPrefix = "androidclient";

    private MqttConfig config;

    private MqttAndroidClient client;

    /**
     * Keeps the application context, which outlives any Activity passed in; the parser is always a
     * GsonMessageParser.
     */
    public MqttManager(Context context) {
        this.context = context.getApplicationContext();
        this.parser = new GsonMessageParser();
    }

    public MqttManager setConfig(MqttConfig config) {
        this.config = config;
        // Each config gets a new SelfMessageFilter, so messages are filtered against that config's
        // userId.
        this.filter = new SelfMessageFilter(config);
        return this;
    }

    public MqttManager setListener(MessageListener listener) {
        this.listener = listener;
        return this;
    }

    public void connect() {
        // Does nothing without a config or while connected. Clearing disconnectWhenUp stops an
        // earlier deferred disconnect from cancelling this connect.
        if (config != null && !connected.get()) {
            disconnectWhenUp = false;
            String clientId = clientIdPrefix + System.currentTimeMillis();
            // The previous client is closed and its service resources released before a new one
            // replaces it.
            if (client != null) {
                client.close();
                client.unregisterResources();
            }
            client = new MqttAndroidClient(context, config.serverUri, MqttClient.generateClientId());
            // The handler keeps parser, filter and listener as they are now. A later setListener
            // reaches it only after the next connect.
            client.setCallback(new MqttCallbackHandler(parser, filter, listener) {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // a clean session drops the subscriptions, so an automatic reconnect makes them again
                    if (reconnect) {
                        subscribeTopics();
                    }
                }
            });

            MqttConnectOptions options = buildConnectOptions();
            try {
                // Asynchronous. Topics are subscribed from the success callback, and again after
                // an automatic reconnect; an asynchronous failure is only logged.
                client.connect(options, null, new org.eclipse.paho.client.mqttv3.IMqttActionListener() {
                    @Override public void onSuccess(org.eclipse.paho.client.mqttv3.IMqttToken asyncActionToken) {
                        // Set before the check, so disconnect's getAndSet finds true and takes the
                        // real disconnect branch.
                        connected.set(true);
                        if (disconnectWhenUp) {
                            disconnect();
                            return;
                        }
                        org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions disconnectedBufferOptions = new org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions();
                        disconnectedBufferOptions.setBufferEnabled(true);
                        // Up to 100 messages published while offline are kept in memory only. When
                        // the buffer is full, new ones are refused rather than the oldest dropped.
                        disconnectedBufferOptions.setBufferSize(100);
                        disconnectedBufferOptions.setPersistBuffer(false);
                        disconnectedBufferOptions.setDeleteOldestMessages(false);
                        client.setBufferOpts(disconnectedBufferOptions);
                        subscribeTopics();//连接成功之后再去订阅
                        Log.e("mqtt", "succ");
                    }

                    @Override
                    public void onFailure(org.eclipse.paho.client.mqttv3.IMqttToken asyncActionToken, Throwable exception) {
                        // Only logged; connected stays false, so calling connect again retries.
                        Log.e("mqtt", "faile");
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
                listener.onError(e);
            }
        }
    }

    private void subscribeTopics() {
        // One QoS per topic, each 0 (at most once); subscribe needs both arrays the same length.
        int[] qos = new int[config.topics.length];
        for (int i = 0; i < qos.length; i++)
            qos[i]=0;
        try {
            client.subscribe(config.topics, qos, null, new org.eclipse.paho.client.mqttv3.IMqttActionListener() {
                @Override
                public void onSuccess(org.eclipse.paho.client.mqttv3.IMqttToken asyncActionToken) {
                    Log.e("mqtt", "subsucc");
                }

                @Override
                public void onFailure(org.eclipse.paho.client.mqttv3.IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("mqtt", "subfail");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads config, so setConfig must have run, and config.password must be non-null for
     * toCharArray.
     */
    public MqttConnectOptions buildConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        options.setUserName(config.userName);
        options.setPassword(config.password.toCharArray());
        return options;
    }

    public void disconnect() {
        // Before connect there is no client and nothing happens. A connect still under way is
        // disconnected once it is up: the service would drop the client before its connect
        // returns. Failures are logged, not rethrown.
        if (client != null && !connected.getAndSet(false)) {
            // Also set when no connect is pending, but the next connect clears it before starting.
            disconnectWhenUp = true;
        } else if (client != null) {
            try {
                // connected is already false from getAndSet, so a later connect builds a new
                // client.
                client.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

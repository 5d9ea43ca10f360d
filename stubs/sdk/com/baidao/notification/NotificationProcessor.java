/*
 * Stand-in for the Baidao notification library (not served): keeps the handlers the app registers.
 */
package com.baidao.notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationProcessor {

    private static final NotificationProcessor INSTANCE = new NotificationProcessor();

    private final List<NotificationHandler> handlers = new ArrayList<>();

    public static NotificationProcessor getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        handlers.clear();
    }

    public synchronized void registerHandler(NotificationHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }
}

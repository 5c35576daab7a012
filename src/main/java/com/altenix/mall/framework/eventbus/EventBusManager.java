package com.altenix.mall.framework.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts EventActions on the default EventBus. Registering twice and unregistering a subscriber that
 * never registered are both harmless.
 */
public class EventBusManager {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(EventType type) {
        post(new EventAction(type));
    }

    public static void post(EventType type, Object data) {
        post(new EventAction(type, data));
    }

    public static void post(EventAction action) {
        EventBus.getDefault().post(action);
    }
}

/*
 * Thin wrappers over the default EventBus instance; posts made through here always carry a
 * BusParams, so subscribers branch on its tag.
 */
package com.net.jiubao.merchants.base.library.eventbus;

import com.net.jiubao.merchants.base.enumstate.BusEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 工具类
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The check makes a second register call harmless, since EventBus itself throws when a
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Some screens unregister without having registered, so it is checked first.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(BusParams params) {
        EventBus.getDefault().post(params);
    }

    public static void post(BusEnum tag) {
        post(new BusParams(tag));
    }
}

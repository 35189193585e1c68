/*
 * Lazy singleton that gathers request subscriptions in one CompositeSubscription, so they are held
 * together in one place.
 */
package com.miriria.base_self_innovate.base_network;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions of the running requests.
 */
public class RxUtils {
    private static RxUtils instance;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static synchronized RxUtils getInstance() {
        if (instance == null) {
            instance = new RxUtils();
        }
        return instance;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}

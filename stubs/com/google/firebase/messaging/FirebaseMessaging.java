package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the push service's client (no push server here): getInstance() gives the
 * instance, subscribeToTopic(topic) subscribes it to a topic.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Only records the topic locally; the Firebase call returns a Task and contacts the server.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}

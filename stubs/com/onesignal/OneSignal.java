/*
 * Stand-in for OneSignal (a push service, not rebuilt here): no notification arrives, and the
 * user's tags are kept in memory.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {

    private static final JSONObject tags = new JSONObject();

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static class Builder {
        /**
         * The handler is ignored and never stored, unlike OneSignal, which keeps it to call when a
         * notification is opened.
         */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            return this;
        }

        public void init() {
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void getTags(GetTagsHandler handler) {
        JSONObject copy;
        synchronized (tags) {
            try {
                copy = new JSONObject(tags.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        // The handler runs on the calling thread before getTags returns, unlike OneSignal, which
        // delivers the tags later from a background thread.
        handler.tagsAvailable(copy);
    }

    public static void sendTags(JSONObject newTags) {
        synchronized (tags) {
            try {
                for (Iterator<String> keys = newTags.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    tags.put(key, newTags.get(key));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static void deleteTag(String key) {
        synchronized (tags) {
            tags.remove(key);
        }
    }
}

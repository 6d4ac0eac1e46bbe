/*
 * Stand-in for the Firebase client (com.firebase.client). The app's Firebase Realtime Database can't
 * be had here, so the nodes are read from a local JSON database file: the system property
 * firebase.database, by default stubs/firebase.json.
 */
package com.firebase.client;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Firebase {
    private final String path;
    /** Listeners whose value is still to come; a removed one gets nothing. */
    private static final Set<ValueEventListener> waiting = Collections.synchronizedSet(new HashSet<ValueEventListener>());

    /** Only the node path after the host is read (URL-decoded). */
    public Firebase(String url) {
        path = Uri.parse(url).getPath();
    }

    /** The file database needs no context. */
    public static void setAndroidContext(Context context) {
    }

    /** Delivers the node's value once, on the main thread, unless the listener is removed first. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        waiting.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!waiting.remove(listener)) {
                    return;
                }
                JsonElement node;
                try (Reader reader = new InputStreamReader(new FileInputStream(
                        System.getProperty("firebase.database", "stubs/firebase.json")), StandardCharsets.UTF_8)) {
                    node = JsonParser.parseReader(reader);
                } catch (IOException | JsonParseException e) {
                    listener.onCancelled(new FirebaseError(e.toString()));
                    return;
                }
                for (String name : path.split("/")) {
                    if (!name.isEmpty()) {
                        node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
                    }
                }
                listener.onDataChange(new DataSnapshot(node == null ? null : new Gson().fromJson(node, Object.class)));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        waiting.remove(listener);
    }
}

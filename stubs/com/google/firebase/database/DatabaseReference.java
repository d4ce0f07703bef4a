// Stand-in for Firebase Realtime Database: a path into FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the value's public fields as a tree at this path; null removes what is there. */
    public void setValue(Object value) {
        String[] keys = keys();
        JsonObject node = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = node.get(keys[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                node.add(keys[i], next);
            }
            node = next.getAsJsonObject();
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    /** Reads once and answers at once: the value stored at this path, or null. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = database.root;
        for (String key : keys()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }

    private String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}

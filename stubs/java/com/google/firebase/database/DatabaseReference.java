package com.google.firebase.database;

import java.util.List;

/** Stand-in for the Firebase Realtime Database client (not served): a path into the in-memory tree. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    /** Replaces the value at this path (a Map, List, number, String, Boolean or a plain object) and tells the listeners. */
    public void setValue(Object value) {
        database.write(path, value);
    }
}

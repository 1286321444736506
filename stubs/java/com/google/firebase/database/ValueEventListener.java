package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database client (not served): what a value listener is told. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

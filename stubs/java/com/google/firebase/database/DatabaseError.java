package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database client (not served): the in-memory tree never fails, so nothing makes one. */
public class DatabaseError {
}

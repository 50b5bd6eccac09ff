/*
 * Stand-in for Firebase Crashlytics, which no registry here serves: only the members that the app
 * calls. It writes each message to the Android log (tag "FirebaseCrashlytics") and reports
 * nothing anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    /**
     * Never fails here; the library throws when no default FirebaseApp is initialized.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}

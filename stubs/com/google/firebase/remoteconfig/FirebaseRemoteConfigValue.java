/*
 * Stand-in for Firebase Remote Config's value type, which no registry here serves: only the
 * member that the app calls.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    String asString();
}

/*
 * Stand-in for Firebase Remote Config's settings, which no registry here serves: only the members
 * that the app calls. The stand-in fetches from a local file and applies no fetch interval.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {

        /**
         * This stub accepts negative values, whereas Firebase throws IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

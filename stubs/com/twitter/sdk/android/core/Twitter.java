// Stand-in for Twitter Kit (com.twitter.sdk.android.core): holds the configuration the app starts
// Twitter Kit with.
package com.twitter.sdk.android.core;

public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }

    /**
     * The consumer key and secret given to initialize.
     */
    public static TwitterAuthConfig getAuthConfig() {
        if (config == null) {
            throw new IllegalStateException("Twitter.initialize was not called");
        }
        return config.authConfig;
    }
}

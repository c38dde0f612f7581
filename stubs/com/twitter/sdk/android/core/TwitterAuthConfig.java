// Stand-in for Twitter Kit (com.twitter.sdk.android.core): the app's consumer key and secret (the
// secret signs calls to Twitter, and this stand-in makes none).
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    public static final int DEFAULT_AUTH_REQUEST_CODE = 140;

    private final String consumerKey;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
    }

    public String getConsumerKey() {
        return consumerKey;
    }
}

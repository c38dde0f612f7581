// Stand-in for Twitter Kit (com.twitter.sdk.android.core.identity): Twitter login. authorize starts
// the Twitter authorize screen for a result; onActivityResult reads the result Intent it answers with.
//
// Authorize screen: action "com.twitter.sdk.android.AUTHORIZE", request code 140, extra
// "consumer_key" (the app's key from Twitter.initialize).
// Its answer: RESULT_OK with extras "token" and "secret" (the user's OAuth token and secret, both
// required), "id", "name", "email", "photo" (photo URL) → success; anything else → failure.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.ProviderAccounts;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";

    private final TwitterAuthConfig authConfig = Twitter.getAuthConfig();
    private Callback<TwitterSession> callback;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        Intent intent = new Intent(ACTION_AUTHORIZE).putExtra("consumer_key", authConfig.getConsumerKey());
        activity.startActivityForResult(intent, TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE || callback == null) {
            return;
        }
        Callback<TwitterSession> pending = callback;
        callback = null;
        String token = data == null ? null : data.getStringExtra("token");
        String secret = data == null ? null : data.getStringExtra("secret");
        if (resultCode != Activity.RESULT_OK || token == null || secret == null) {
            pending.failure(new TwitterException("Authorize failed."));
            return;
        }
        ProviderAccounts.put(token, data.getStringExtra("id"), data.getStringExtra("name"),
                data.getStringExtra("email"), data.getStringExtra("photo"));
        pending.success(new Result<>(new TwitterSession(new TwitterAuthToken(token, secret))));
    }
}

// Stand-in for Play services auth (com.google.android.gms.auth.api.signin): Google sign-in. The app
// starts the sign-in screen with getSignInIntent() for a result, and the result Intent that screen
// answers with is read by getSignInResultFromIntent().
//
// Sign-in screen: action "com.google.android.gms.auth.GOOGLE_SIGN_IN", with extras
// "server_client_id" (String, the client the ID token is for) and "scopes" (String[]).
// Its answer (RESULT_OK): extras "token" (the ID token, required), "id", "name", "email", "photo"
// (photo URL). Without a token the sign-in failed.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.ProviderAccounts;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Api<GoogleSignInOptions> api;

    public GoogleSignInApi(Api<GoogleSignInOptions> api) {
        this.api = api;
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getApiOptions(api);
        return new Intent(ACTION_SIGN_IN)
                .putExtra("server_client_id", options.serverClientId)
                .putExtra("scopes", options.scopes.toArray(new String[0]));
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra("token");
        if (token == null) {
            return new GoogleSignInResult(null);
        }
        ProviderAccounts.put(token, data.getStringExtra("id"), data.getStringExtra("name"),
                data.getStringExtra("email"), data.getStringExtra("photo"));
        return new GoogleSignInResult(new GoogleSignInAccount(token));
    }
}

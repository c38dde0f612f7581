// Stand-in for Play services auth (com.google.android.gms.auth.api.signin): what a Google sign-in asks
// for: an ID token for a server client id, and the scopes.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;

public class GoogleSignInOptions {

    /**
     * This default holds no scopes, unlike Play services, whose default sign-in already asks for
     * the user id and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, new ArrayList<>());

    final String serverClientId;
    final ArrayList<String> scopes;

    private GoogleSignInOptions(String serverClientId, ArrayList<String> scopes) {
        this.serverClientId = serverClientId;
        this.scopes = scopes;
    }

    public static final class Builder {
        private String serverClientId;
        private final ArrayList<String> scopes;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            scopes = new ArrayList<>(options.scopes);
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            scopes.add("email");
            return this;
        }

        public Builder requestProfile() {
            scopes.add("profile");
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, scopes);
        }
    }
}

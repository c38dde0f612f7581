// Part of the Firebase Auth stand-in, with no counterpart in Firebase: it plays the sign-in providers'
// servers, which Firebase asks whose account a token is. The Google, Facebook and Twitter stand-ins
// record here the account their sign-in screen answered with; FirebaseAuth reads it back by token.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public final class ProviderAccounts {

    /** token → {id, name, email, photo URL} */
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    private ProviderAccounts() {
    }

    public static synchronized void put(String token, String id, String name, String email, String photoUrl) {
        ACCOUNTS.put(token, new String[]{id, name, email, photoUrl});
    }

    static synchronized String[] get(String token) {
        return ACCOUNTS.get(token);
    }
}

// Stand-in for the Facebook SDK (com.facebook.login): Facebook login. logInWithReadPermissions starts
// the Facebook login screen for a result; the CallbackManager the callback was registered with reads
// the result Intent that screen answers with.
//
// Login screen: action "com.facebook.LOGIN", request code 64206, extra "permissions" (String[]).
// Its answer: RESULT_OK with extras "token" (access token, required), "id" (user id), "name",
// "email", "photo" (photo URL) → onSuccess; RESULT_OK without a token → onError; any other result
// → onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.google.firebase.auth.ProviderAccounts;

import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 64206;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * No session is kept between logins here, so there is nothing to end.
     */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return;
            }
            String token = data == null ? null : data.getStringExtra("token");
            if (token == null) {
                callback.onError(new FacebookException("Login answered without an access token"));
                return;
            }
            ProviderAccounts.put(token, data.getStringExtra("id"), data.getStringExtra("name"),
                    data.getStringExtra("email"), data.getStringExtra("photo"));
            callback.onSuccess(new LoginResult(new AccessToken(token)));
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putExtra("permissions", permissions.toArray(new String[0]));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}

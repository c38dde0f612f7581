// Stand-in for the VK SDK (com.vk.api.sdk): VK login. login starts the VK login screen for a result;
// onActivityResult reads the result Intent it answers with.
//
// Login screen: action "com.vk.api.sdk.LOGIN", request code 282, extras "scope" (comma-separated,
// e.g. "email,wall,photos") and "package" (the app's package, from VK.initialize).
// Its answer: RESULT_OK with extras "token" (access token, required), "id" (int user id), "email"
// → onLogin; anything else → onLoginFailed(AUTH_CANCELED).
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class VK {

    public static final String ACTION_LOGIN = "com.vk.api.sdk.LOGIN";
    public static final int REQUEST_CODE = 282;

    private static String packageName;

    public static void initialize(Context context) {
        packageName = context.getPackageName();
    }

    public static void login(Activity activity, Collection<VKScope> scopes) {
        List<String> names = new ArrayList<>();
        for (VKScope scope : scopes) {
            names.add(scope.name().toLowerCase(Locale.ROOT));
        }
        Intent intent = new Intent(ACTION_LOGIN)
                .putExtra("scope", String.join(",", names))
                .putExtra("package", packageName);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Returns false, leaving the result to others, unless it answers the VK login screen.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("token");
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onLoginFailed(VKAuthCallback.AUTH_CANCELED);
        } else {
            callback.onLogin(new VKAccessToken(data.getIntExtra("id", 0), token, data.getStringExtra("email")));
        }
        return true;
    }
}

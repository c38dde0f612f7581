// Stand-in for the VK SDK (com.vk.api.sdk.auth): told how a VK login ended.
package com.vk.api.sdk.auth;

public interface VKAuthCallback {

    int AUTH_CANCELED = 1;

    void onLogin(VKAccessToken token);

    void onLoginFailed(int errorCode);
}

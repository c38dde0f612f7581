// Stand-in for the VK SDK (com.vk.api.sdk.auth): access rights a VK login asks for.
package com.vk.api.sdk.auth;

public enum VKScope {
    EMAIL,
    WALL,
    PHOTOS
}

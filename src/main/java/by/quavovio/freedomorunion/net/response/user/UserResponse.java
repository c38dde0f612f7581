/*
 * Gson reply wrapper holding a UserFull under the user key alongside the BaseResponse fields;
 * getUser is null when that key is absent.
 */
package by.quavovio.freedomorunion.net.response.user;

import by.quavovio.freedomorunion.net.response.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse extends BaseResponse
{

    @SerializedName("user")
    @Expose
    private UserFull user;

    public UserFull getUser() {
        return user;
    }

    public void setUser(UserFull user) {
        this.user = user;
    }
}

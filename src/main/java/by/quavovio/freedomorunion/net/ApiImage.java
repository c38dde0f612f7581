/*
 * Declares one multipart image upload, returning an ImageResponse around ImgUpload. Its leading
 * slash makes the path resolve from the host root, ignoring any path in the base URL.
 */
package by.quavovio.freedomorunion.net;

import by.quavovio.freedomorunion.net.response.image.ImageResponse;
import by.quavovio.freedomorunion.net.response.image.ImgUpload;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiImage {

    @Multipart
    @POST("/3/image")
    Observable<ImageResponse<ImgUpload>> uploadImage(
            @Header("Authorization") String clientId,
            @Part MultipartBody.Part image
    );

}

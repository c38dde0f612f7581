/*
 * Uploads one image file as the multipart form field "image" and reports the resulting link to a
 * LoadListener. Each upload builds a "Client-ID" authorization header from an entry picked at
 * random from ids, runs on the io scheduler and calls back on the main thread: onImage with the
 * link, onError on failure, onComplete when the stream completes.
 */
package by.quavovio.freedomorunion.net.manager;

import by.quavovio.freedomorunion.net.ApiImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageManager {
    /**
     * Pool of client IDs; each upload draws one at random, so successive calls spread over all ten
     * entries.
     */
    private final List<String> ids = Arrays.asList("CLIENT_ID_PLACEHOLDER_1", "CLIENT_ID_PLACEHOLDER_2", "CLIENT_ID_PLACEHOLDER_3", "CLIENT_ID_PLACEHOLDER_4", "CLIENT_ID_PLACEHOLDER_5",
            "CLIENT_ID_PLACEHOLDER_6", "CLIENT_ID_PLACEHOLDER_7", "CLIENT_ID_PLACEHOLDER_8", "CLIENT_ID_PLACEHOLDER_9", "CLIENT_ID_PLACEHOLDER_10");
    private ApiImage api = null;
    private LoadListener listener = null;

    public ImageManager(ApiImage api, LoadListener listener) {
        this.api = api;
        this.listener = listener;
    }

    public Disposable uploadImage(File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/*"),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        // nextInt(ids.size()) gives 0 to size-1, so with ten entries any index 0 to 9 is valid; a
        // fresh Random is created on every call.
        int index = new Random().nextInt(ids.size());

        String auth = "Client-ID " + ids.get(index);

        return api.uploadImage(auth, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

            // The link is read from response.getData(); on failure onError gets no details about
            // the error.
            listener.onImage(response.getData().getLink());

        }, error ->
                listener.onError(), () ->
                listener.onComplete());
    }

    public interface LoadListener {
        void onImage(String link);

        void onError();

        void onComplete();
    }
}

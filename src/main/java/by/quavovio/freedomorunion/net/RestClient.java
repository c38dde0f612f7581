package by.quavovio.freedomorunion.net;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Api of the game server. The base URL is the system property "api.url" when set,
 * else BASE_URL; it is read when the Api is first built.
 */
public class RestClient {
    private static final String BASE_URL = "https://game-server.example/api/v2/";
    private static final int TIMEOUT = 30;

    private static RestClient instance;
    private Api api;

    private RestClient() {
    }

    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public synchronized Api getApi() {
        if (api == null) {
            api = build(System.getProperty("api.url", BASE_URL)).create(Api.class);
        }
        return api;
    }

    /**
     * Retrofit on OkHttp with timeouts, Gson reading only @Expose fields, and RxJava 2 Observables.
     */
    static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

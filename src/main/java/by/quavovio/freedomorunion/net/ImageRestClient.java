package by.quavovio.freedomorunion.net;

/**
 * Holds the one ApiImage of the image host. ApiImage's path is absolute, so only the host of the
 * base URL counts. It is the system property "image.url" when set, else BASE_URL.
 */
public class ImageRestClient {
    private static final String BASE_URL = "https://api.imgur.com/";

    private static ImageRestClient instance;
    private ApiImage api;

    private ImageRestClient() {
    }

    public static synchronized ImageRestClient getInstance() {
        if (instance == null) {
            instance = new ImageRestClient();
        }
        return instance;
    }

    public synchronized ApiImage getApi() {
        if (api == null) {
            api = RestClient.build(System.getProperty("image.url", BASE_URL)).create(ApiImage.class);
        }
        return api;
    }
}

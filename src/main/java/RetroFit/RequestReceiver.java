package RetroFit;

/**
 * Answer of one {@link BaseRequest}. Every method runs on the main thread.
 * <p>
 * onSuccess gets the whole response text and the "data" part of the answer (a JSONObject,
 * JSONArray, String or null). onFailure gets the server's response_code as text and its message.
 * onNetworkFailure is called when no readable answer came back.
 */
public interface RequestReceiver<T> {

    void onSuccess(int requestCode, String fullResponse, T dataObject);

    void onFailure(int requestCode, String errorCode, String message);

    void onNetworkFailure(int requestCode, String message);
}

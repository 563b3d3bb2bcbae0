package RetroFit;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.branorio.Session.SessionParam;
import com.branorio.Utility.Config;
import com.branorio.Utility.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One call to the server. The answer is an envelope
 * {"response_code":200,"message":"...","data":...}; a response_code of 200 goes to
 * {@link RequestReceiver#onSuccess} with the "data" part, any other code to
 * {@link RequestReceiver#onFailure}, and a missing or unreadable answer to
 * {@link RequestReceiver#onNetworkFailure}. The server message is kept in {@link #message}.
 * <p>
 * Answers arrive on the main thread. An answer that comes back after its screen has finished (or
 * after its fragment has left the screen) is dropped.
 */
public class BaseRequest<T> {

    private static final String TAG = "BaseRequest";

    /**
     * Answers kept for requests made with setCacheEnabled(true), keyed by session key, path and body.
     */
    private static final Map<String, String> responseCache = new HashMap<>();

    /**
     * Message of the last answer (success or failure).
     */
    public String message = "";

    private Context mContext;
    private Fragment mFragment;
    /**
     * Set for requests made without a screen (from a push message); they never show a loader.
     */
    private boolean isWithoutScreen = false;
    private View loaderView;
    private boolean runInBackground = false;
    private boolean cacheEnabled = false;
    private boolean alreadyTaken = false;
    private Object dataObject;
    private RequestReceiver<T> requestReceiver;
    private Gson gson = new Gson();

    public BaseRequest(Context context) {
        this.mContext = context;
    }

    public BaseRequest(Context context, Fragment fragment) {
        this.mContext = context;
        this.mFragment = fragment;
    }

    public BaseRequest(Context context, boolean isWithoutScreen) {
        this.mContext = context;
        this.isWithoutScreen = isWithoutScreen;
    }

    public void setBaseRequestListner(RequestReceiver<T> requestReceiver) {
        this.requestReceiver = requestReceiver;
    }

    /**
     * The view shown while the request runs and hidden when its answer comes.
     */
    public void setLoaderView(View loaderView) {
        this.loaderView = loaderView;
    }

    /**
     * A request run in the background shows no loader.
     */
    public void setRunInBackground(boolean runInBackground) {
        this.runInBackground = runInBackground;
    }

    /**
     * With the cache on, a kept answer for the same session key, path and body is delivered at once, and the
     * fresh answer follows it; {@link #isAlreadyTaken()} is true while the fresh one is delivered.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * True when an earlier answer (from the cache) was already delivered for this request.
     */
    public boolean isAlreadyTaken() {
        return alreadyTaken;
    }

    /**
     * The "data" part of the last successful answer when it is an object, else null.
     */
    public JSONObject getDataObject() {
        if (dataObject instanceof JSONObject) {
            return (JSONObject) dataObject;
        }
        return null;
    }

    public void callAPIPost(int requestCode, JsonObject jsonObject, String remainingURL) {
        callAPIPost(requestCode, jsonObject, remainingURL, SessionParam.getSessionKey(mContext));
    }

    /**
     * Same as {@link #callAPIPost(int, JsonObject, String)}, sending the given session key instead
     * of the stored one.
     */
    public void callAPIPost(int requestCode, JsonObject jsonObject, String remainingURL, String sessionKey) {
        postData(requestCode, jsonObject, remainingURL, sessionKey);
    }

    /**
     * Post made when the app is opened from a push message.
     */
    public void callAPIPostNot(int requestCode, JsonObject jsonObject, String remainingURL) {
        postData(requestCode, jsonObject, remainingURL, SessionParam.getSessionKey(mContext));
    }

    /**
     * Post for the weekly user detail made when the app is opened from a push message.
     */
    public void callAPIPostWeek(int requestCode, JsonObject jsonObject, String remainingURL) {
        postData(requestCode, jsonObject, remainingURL, SessionParam.getSessionKey(mContext));
    }

    /**
     * Sends one file as a multipart upload.
     */
    public void callAPIPostImage(int requestCode, MultipartBody.Part part, String remainingURL) {
        showLoader();
        alreadyTaken = false;
        Call<JsonElement> call;
        try {
            call = ApiClient.getClient().uploadImage(remainingURL, part, SessionParam.getSessionKey(mContext));
        } catch (RuntimeException e) {
            deliverNetworkFailure(requestCode, e);
            return;
        }
        call.enqueue(getCallback(requestCode, null));
    }

    private void postData(final int requestCode, JsonObject jsonObject, String remainingURL, String sessionKey) {
        alreadyTaken = false;
        final String cacheKey = sessionKey + "|" + remainingURL + "|" + jsonObject;
        if (cacheEnabled && responseCache.containsKey(cacheKey)) {
            final String cached = responseCache.get(cacheKey);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isScreenRunning()) {
                        handleResponse(requestCode, cached, null);
                        alreadyTaken = true;
                    }
                }
            });
        }
        showLoader();
        Call<JsonElement> call;
        try {
            // A call made with no body (null) sends an empty JSON object.
            call = ApiClient.getClient().postData(remainingURL, jsonObject == null ? new JsonObject() : jsonObject, sessionKey,
                    Constant.isFreeApp ? "1" : "0");
        } catch (RuntimeException e) {
            deliverNetworkFailure(requestCode, e);
            return;
        }
        call.enqueue(getCallback(requestCode, cacheKey));
    }

    private Callback<JsonElement> getCallback(final int requestCode, final String cacheKey) {
        return new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoader();
                if (!isScreenRunning()) {
                    Log.i(TAG, Config.REQUEST_STOPPED_MSG);
                    return;
                }
                String responseText = null;
                if (response.body() != null) {
                    responseText = response.body().toString();
                } else if (response.errorBody() != null) {
                    try {
                        responseText = response.errorBody().string();
                    } catch (IOException e) {
                        responseText = null;
                    }
                }
                handleResponse(requestCode, responseText, cacheKey);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoader();
                if (!isScreenRunning()) {
                    Log.i(TAG, Config.REQUEST_STOPPED_MSG);
                    return;
                }
                Log.e(TAG, "Request failed: " + t);
                message = Config.DEFAULT_SERVICE_ERROR;
                if (requestReceiver != null) {
                    requestReceiver.onNetworkFailure(requestCode, message);
                }
            }
        };
    }

    private void deliverNetworkFailure(final int requestCode, Exception e) {
        Log.e(TAG, "Request not sent: " + e);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideLoader();
                if (!isScreenRunning()) {
                    Log.i(TAG, Config.REQUEST_STOPPED_MSG);
                    return;
                }
                message = Config.DEFAULT_SERVICE_ERROR;
                if (requestReceiver != null) {
                    requestReceiver.onNetworkFailure(requestCode, message);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void handleResponse(int requestCode, String responseText, String cacheKey) {
        JSONObject envelope = null;
        if (responseText != null) {
            try {
                envelope = new JSONObject(responseText);
            } catch (JSONException e) {
                envelope = null;
            }
        }
        if (envelope == null) {
            message = Config.DEFAULT_SERVICE_ERROR;
            if (requestReceiver != null) {
                requestReceiver.onNetworkFailure(requestCode, message);
            }
            return;
        }
        message = envelope.optString("message");
        if (envelope.optInt("response_code", -1) == 200) {
            Object data = envelope.opt("data");
            if (data == JSONObject.NULL) {
                data = null;
            }
            dataObject = data;
            if (cacheEnabled && cacheKey != null) {
                responseCache.put(cacheKey, responseText);
            }
            if (requestReceiver != null) {
                requestReceiver.onSuccess(requestCode, responseText, (T) data);
            }
        } else {
            if (requestReceiver != null) {
                requestReceiver.onFailure(requestCode, envelope.optString("response_code"), message);
            }
        }
    }

    /**
     * False once the activity behind this request is finishing or gone, or its fragment has left
     * the screen.
     */
    private boolean isScreenRunning() {
        if (mFragment != null && (!mFragment.isAdded() || mFragment.getActivity() == null)) {
            return false;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    private void showLoader() {
        if (!runInBackground && !isWithoutScreen && loaderView != null) {
            loaderView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoader() {
        if (!runInBackground && !isWithoutScreen && loaderView != null) {
            loaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a JSON array into a list of models.
     */
    public <M> ArrayList<M> getDataList(JSONArray jsonArray, Class<M> modelClass) {
        if (jsonArray == null) {
            return new ArrayList<M>();
        }
        ArrayList<M> list = gson.fromJson(jsonArray.toString(),
                TypeToken.getParameterized(ArrayList.class, modelClass).getType());
        return list;
    }

    /**
     * Reads a JSON array into a list of models.
     */
    public <M> ArrayList<M> getList(JSONArray jsonArray, Class<M> modelClass) {
        return getDataList(jsonArray, modelClass);
    }

    /**
     * Reads one JSON object into a model; null when there is no object.
     */
    public Object getDataModels(JSONObject jsonObject, Class<?> modelClass) {
        if (jsonObject == null) {
            return null;
        }
        return gson.fromJson(jsonObject.toString(), modelClass);
    }

    /**
     * The entries of a JSON array as text.
     */
    public ArrayList<String> getStringList(JSONArray jsonArray) {
        ArrayList<String> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.optString(i));
            }
        }
        return list;
    }
}

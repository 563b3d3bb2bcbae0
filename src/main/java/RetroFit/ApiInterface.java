/*
 * Declares a Retrofit service in which every call takes its full target URL when it is made, so
 * one interface can reach any endpoint. Each response comes back as an untyped Gson JsonElement
 * tree that the caller reads itself. Calls that need a login pass the session key as a request
 * header.
 */
package RetroFit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Each map entry becomes one query parameter on the supplied URL.
     */
    @GET
    Call<JsonElement> postDataGET(@Url String url, @QueryMap Map<String, String> raw);

    /**
     * Sends the JsonObject as the JSON request body, along with the session_key and is_free
     * headers.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<JsonElement> postData(@Url String url, @Body JsonObject raw, @Header("session_key") String sessionkey,
                               @Header("is_free") String is_Free);

    @Multipart
    @POST
    Call<JsonElement> uploadImage(@Url String url, @Part MultipartBody.Part file, @Body ProgressRequestBody updatedProfile,
                                  @Header("session_key") String sessionKey);

    /**
     * Overload that sends only the file part and the session header.
     */
    @Multipart
    @POST
    Call<JsonElement> uploadImage(@Url String url, @Part MultipartBody.Part file,
                                  @Header("session_key") String sessionKey);
}

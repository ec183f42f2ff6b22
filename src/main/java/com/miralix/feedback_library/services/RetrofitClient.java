/*
 * Builds one process-wide Retrofit instance and hands out MailAPI proxies from it. Its OkHttp
 * client puts an Authorization header on every outgoing request. Callers get the singleton through
 * getInstance, then call getApi or getClient.
 */
package com.miralix.feedback_library.services;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**This class creates a client for connecting with the mail service.
 * Every request is authenticated with basic auth using API_USERNAME and the given password.*/

public class RetrofitClient {

    /**
     * Set by the first getInstance call only; later calls return this same object even if they
     * pass a different password or base URL.
     */
    private static RetrofitClient mInstance;
    private Retrofit retrofit;
    private static final String API_USERNAME="api";

    private RetrofitClient(String api_password, String base_url) {

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String credentials = API_USERNAME + ":" + api_password;
                        // NO_WRAP keeps the Base64 output on one line, since a line break inside a
                        // header value would make the header invalid.
                        String basic = "Basic " + Base64.encodeToString (credentials.getBytes(), Base64.NO_WRAP);
                        // header() replaces any Authorization value the request already carries
                        // rather than adding a second one.
                        Request.Builder authAddedRequestBuilder = request.newBuilder()
                                .header("Authorization", basic)
                                .method(request.method(), request.body());
                        return chain.proceed(authAddedRequestBuilder.build());
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized RetrofitClient getInstance(String api_password, String base_url) {
        if (mInstance == null) {
            mInstance = new RetrofitClient(api_password, base_url);
        }
        return mInstance;
    }

    public Retrofit getClient(){
        return retrofit;
    }

    public MailAPI getApi(){
        // Each call creates a new proxy from the shared Retrofit instance, so every proxy uses the
        // same authenticating client.
        return retrofit.create(MailAPI.class);
    }
}

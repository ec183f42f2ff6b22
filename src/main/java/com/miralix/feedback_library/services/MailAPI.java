/*
 * Declares two Retrofit calls that both POST to the relative path "messages" under the client's
 * base URL. One sends the sender, recipient, Reply-To header, subject and body as form fields; the
 * other sends the same values plus an image as multipart parts.
 */
package com.miralix.feedback_library.services;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//Retrofit service for sending e-mails, with or without an image attachment
public interface MailAPI {

    @FormUrlEncoded
    @POST("messages")
    Call<ResponseBody> sendEmail(@Field("from") String from,
                                 @Field("to") String to,
                                 @Field("h:Reply-To") String reply,
                                 @Field("subject") String subject,
                                 @Field("text") String message);

    /**
     * The attachment part name embeds a quoted filename, so the image is always sent as image.JPG
     * whatever its actual content.
     */
    @Multipart
    @POST("messages")
    Call<ResponseBody> sendEmailImage(@Part("from") RequestBody from,
                                 @Part("to") RequestBody to,
                                 @Part("h:Reply-To") RequestBody reply,
                                 @Part("subject") RequestBody subject,
                                 @Part("text") RequestBody text,
                                 @Part("attachment\"; filename=\"image.JPG") RequestBody image);

}

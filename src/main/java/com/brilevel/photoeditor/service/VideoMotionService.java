/*
 * Retrofit endpoint definitions, meant for a client from VideoMotionClient. getStickers sends
 * category, limit and offset as form fields and expects a list of ImageItem inside the Response
 * wrapper.
 */
package com.brilevel.photoeditor.service;

import app.model.ImageItem;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.ArrayList;

public interface VideoMotionService {

    /**
     * The path is relative, so it is resolved against the base URL of whichever client creates
     * this service.
     */
    @FormUrlEncoded
    @POST("sticker-list")
    Call<Response<ArrayList<ImageItem>>> getStickers(@Field("category") String category,
                                                     @Field("limit") int limit,
                                                     @Field("offset") int offset);

}

/*
 * Declares the gallery's GET endpoints for Retrofit. The list endpoints return lists of Essence or
 * Historical. The info and downlink endpoints take a painting uuid, which Retrofit puts into the
 * path.
 */
package net.talrotro.chinese_art_gallery.utils;

import java.util.ArrayList;

import net.talrotro.chinese_art_gallery.entity.DownLink;
import net.talrotro.chinese_art_gallery.entity.Essence;
import net.talrotro.chinese_art_gallery.entity.Historical;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The gallery's web API.
 */
public interface PostRequest_Interface {

    @GET("api/essence")
    Call<ArrayList<Essence>> getEssence();

    @GET("api/recent")
    Call<ArrayList<Essence>> getRecent();

    @GET("api/mylove")
    Call<ArrayList<Essence>> getMyLove();

    @GET("api/historical")
    Call<ArrayList<Historical>> getHistorical();

    /**
     * Retrofit's Path handling URL-encodes the uuid into the path segment.
     */
    @GET("api/info/{uuid}")
    Call<Essence> getInfo(@Path("uuid") String uuid);

    @GET("api/downlink/{uuid}")
    Call<ArrayList<DownLink>> getDownlink(@Path("uuid") String uuid);
}

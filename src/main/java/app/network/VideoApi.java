/*
 * Retrofit endpoint declarations: a GET of the videos listing, and a form-encoded POST to a URL
 * the caller supplies.
 */
package app.network;

import com.fast.all.video.downloader.app.trendingVideos.trendingModel.TrendingResponse;
import com.fast.all.video.downloader.app.twitter.TwitterModel.TwitterResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VideoApi {

    /**
     * Each entry of fields goes out as a repeated fields[] query parameter; sort and limit are
     * sent as plain strings.
     */
    @GET("/videos")
    Call<TrendingResponse> fetchTrendingVideos(
            @Query("fields[]") List<String> fields,
            @Query("sort")String sort,
            @Query("limit")String limit
    );


    @FormUrlEncoded
    @POST
    Call<TwitterResponse> postTwitterVideo(@Url String url, @Field("id") String id);


}

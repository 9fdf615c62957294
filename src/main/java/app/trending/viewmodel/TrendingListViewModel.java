package app.trending.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fast.all.video.downloader.app.trendingVideos.trendingModel.TrendingResponse;

import java.util.Arrays;
import java.util.List;

import app.network.RetrofitHolder;
import app.network.VideoApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the trending videos (the fields the list shows) and posts the answer to trendingLiveData;
 * a failed fetch or an HTTP error posts null, which the trending screen shows as its empty layout.
 */
public final class TrendingListViewModel extends ViewModel {
    static final List<String> FIELDS = Arrays.asList("url", "title", "thumbnail_720_url");
    public final MutableLiveData<TrendingResponse> trendingLiveData = new MutableLiveData<>();

    public void fetchTrendingVideos() {
        VideoApi api = new RetrofitHolder().getRetrofit().create(VideoApi.class);
        // postValue: Retrofit answers on the main thread on a device and on its own thread elsewhere.
        api.fetchTrendingVideos(FIELDS, "trending", "20").enqueue(new Callback<TrendingResponse>() {
            @Override
            public void onResponse(Call<TrendingResponse> call, Response<TrendingResponse> response) {
                trendingLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<TrendingResponse> call, Throwable t) {
                trendingLiveData.postValue(null);
            }
        });
    }
}

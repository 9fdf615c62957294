/*
 * Lazily builds one Retrofit client per holder, using Gson for JSON bodies and a new OkHttpClient.
 * The base URL comes from saved settings when they are available. getRetrofit caches the first
 * build, so a base URL change only reaches clients built by a new holder.
 */
package app.network;

import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitHolder {
    // Setting holding the API's base URL (a run or a test points it at another server).
    public static final String BASE_URL_KEY = "apiBaseUrl";
    /**
     * Null until the first getRetrofit call, then the same client is returned by every later call
     * on this holder.
     */
    public Retrofit retrofit;

    public final Retrofit getRetrofit() {
        if (this.retrofit == null) {
            this.retrofit =
                    new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(new OkHttpClient())
                            .build();
        }
        return this.retrofit;
    }

    /**
     * Falls back to the Dailymotion API root when the helper returned is null or when no value is
     * stored under BASE_URL_KEY.
     */
    static String baseUrl() {
        PreferencesHelper settings = PreferencesHelper.getInstance(null);
        return settings == null ? "https://api.dailymotion.com"
                : settings.sharedPreferences.getString(BASE_URL_KEY, "https://api.dailymotion.com");
    }

}

package app.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitHolder {
    public Retrofit retrofit;

    public final Retrofit getRetrofit() {
        if (this.retrofit == null) {
            this.retrofit =
                    new Retrofit.Builder()
                            .baseUrl("https://api.dailymotion.com")
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(new OkHttpClient())
                            .build();
        }
        return this.retrofit;
    }

}

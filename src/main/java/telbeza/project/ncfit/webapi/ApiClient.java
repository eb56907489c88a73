package telbeza.project.ncfit.webapi;

import androidx.core.content.ContextCompat;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.helper.ContextUtility;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app. The server's address is the base_url setting, every
 * request passes through ApiInterceptor, and replies reach the screens on the main thread.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ContextUtility.GetContext().getString(R.string.base_url))
                    .client(client)
                    .callbackExecutor(ContextCompat.getMainExecutor(ContextUtility.GetContext()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

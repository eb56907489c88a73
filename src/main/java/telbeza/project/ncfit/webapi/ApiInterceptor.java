/*
 * Rewrites each outgoing OkHttp request by appending auth and deviceId query parameters and
 * replacing the Authorization header with a bearer token. A token newly set on Platfrom is saved
 * to shared preferences and then cleared, so later requests read it back from preferences.
 */
package telbeza.project.ncfit.webapi;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiInterceptor implements Interceptor
{

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request original = chain.request();
        HttpUrl originalHttpUrl = original.url();

        // addQueryParameter appends rather than replaces, so a parameter already on the URL ends
        // up repeated.
        HttpUrl url = originalHttpUrl.newBuilder()
                .addQueryParameter("auth", "firebase")
                .addQueryParameter("deviceId",Platfrom.getDeviceId_2())
                .build();

        String bearer = "";
        // The static token is handed over once: it is saved and then nulled, so the next request
        // takes the else branch.
        if(Platfrom.beararToken!=null){
            bearer = Platfrom.beararToken;
            SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.bearer,bearer);
            Platfrom.beararToken= null;
        }else{
            bearer = SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.bearer,"");
        }

// Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .url(url)
                .removeHeader("Authorization")
                .addHeader("Authorization",bearer);

        Request request = requestBuilder.build();
        // The rewritten request goes on down the chain, and its response is returned unchanged.
        return chain.proceed(request);
    }
}

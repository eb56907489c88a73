/*
 * Loads an image URL into an ImageView with Picasso: first a plain request, then a cache-only
 * request. If the cache-only request fails, it retries with the default policy and logs an error
 * if that also fails.
 */
package telbeza.project.ncfit.helper;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class PicassoHelper {

    public static void LoadImage(final Context inContext, final String inImageURL, final ImageView mMediaImageView) {

        Picasso.with(inContext)
                .load(inImageURL)
                .into(mMediaImageView);

        // NetworkPolicy.OFFLINE limits this request to Picasso's caches, so an image that was
        // never fetched goes straight to onError.
        Picasso.with(inContext)
                .load(inImageURL)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(mMediaImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        //Try again online if cache failed
                        Picasso.with(inContext)
                                .load(inImageURL)
                                .into(mMediaImageView, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // Logged only when the retry also fails; the cache miss on
                                        // its own is silent.
                                        Log.e("Picasso","Could not fetch image");
                                    }
                                });
                    }
                });
    }
}

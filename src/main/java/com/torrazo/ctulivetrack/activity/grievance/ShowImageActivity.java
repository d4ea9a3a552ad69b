/*
 * Shows one image full screen, loaded from a URL passed in the launching Intent under the key
 * "args1", which getStartIntent writes and onCreate reads. onCreate builds a Volley ImageLoader
 * over a fresh request queue and a small in-memory cache. It starts the load with a listener that
 * hides the progress bar, then binds the URL to the photo view. The queue is kept in a field so
 * onDestroy can stop it. The cancel icon closes the screen the same way the back button does.
 */
package com.torrazo.ctulivetrack.activity.grievance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.databinding.ActivityShowImageBinding;

public class ShowImageActivity  extends AppCompatActivity implements View.OnClickListener {

    private ActivityShowImageBinding mBinding;
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's click variable is bound to this activity, so taps on bound views arrive in
        // onClick.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_image);
        mBinding.setClick(this);
        String imageUrl = getIntent().getStringExtra("args1");

        ImageLoader imageLoader = getImageLoader();
        // If loading fails, the photo view shows this drawable, and onErrorResponse makes the view
        // visible to show it.
        mBinding.photo.setErrorImageResId(R.drawable.ic_image_error);
        imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // The photo view is only made visible on an immediate callback; the progress bar
                // is hidden on every response.
                if (isImmediate) {
                    mBinding.photo.setVisibility(View.VISIBLE);
                }
                mBinding.pbImgLoading.setVisibility(View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mBinding.pbImgLoading.setVisibility(View.GONE);
                mBinding.photo.setVisibility(View.VISIBLE);
            }
        });
        mBinding.photo.setImageUrl(imageUrl, imageLoader);
    }

    /**
     * Each call creates a new request queue and overwrites mRequestQueue, so only the most recent
     * queue is stopped in onDestroy.
     */
    private ImageLoader getImageLoader() {
        mRequestQueue = Volley.newRequestQueue(this);

        return new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            // With LruCache's default size of one unit per entry, this holds up to 10 bitmaps
            // keyed by URL and evicts the least recently used one.
            private final LruCache<String, Bitmap>
                    mCache = new LruCache<String, Bitmap>(10);

            public void putBitmap(String url, Bitmap bitmap) {
                mCache.put(url, bitmap);
            }

            public Bitmap getBitmap(String url) {
                return mCache.get(url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before getImageLoader has
        // set the queue.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    public static Intent getStartIntent(Context context, String fullImageUrl) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("args1", fullImageUrl);
        return intent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other clicked view is ignored.
        if (id == R.id.iv_cancel_image) {
            super.onBackPressed();
        }
    }
}

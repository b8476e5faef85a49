/*
 * Connects Glide to the banner library's ImageLoader, so each banner page is a rounded image view
 * filled by Glide.
 */
package com.jalrevex.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrevex.app.R;
import com.jalrevex.app.customcontrol.RoundImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

	private static final String TAG = "GlideImageLoader";

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		// Any exception thrown while starting the load is caught and dropped, so the banner keeps
		// running without that image.
		try {

			// Skipping the memory cache makes every display load again from Glide's other caches
			// or the source, with defaulticon shown on error.
			Glide.with(context).load(path)
					.skipMemoryCache(true)
					.error(R.drawable.defaulticon).into(imageView);
		}catch (Exception e){

		}
	}

	@Override
	public ImageView createImageView(Context context) {
		// Each page gets its own new RoundImageView.
		RoundImageView imageView = new RoundImageView(context);
		return imageView;
	}
}

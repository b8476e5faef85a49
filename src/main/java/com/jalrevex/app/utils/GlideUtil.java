/*
 * Static helpers that load an image into an ImageView through Glide, mostly with the application
 * context. Each pairs a placeholder and error drawable with an optional transformation. The URL
 * methods return at once on a null or empty URL and leave the view's current image as it is.
 */
package com.jalrevex.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;

import java.io.File;

public class GlideUtil {
	public static void showWithUrl(String url, ImageView iv){
		if(TextUtils.isEmpty(url)){
			return;
		}
		Glide.with(App.getAppContext()).load(url).placeholder(R.mipmap.defaultcover).error(R.mipmap.defaultcover).into(iv);
	}


	/**
	 * RoundedCorners takes its radius in pixels.
	 */
	public static void showWithUrlRadius(String url, ImageView iv,int radius){
		if(TextUtils.isEmpty(url)){
			return;
		}
		RequestOptions options = new RequestOptions()
				.transform(new RoundedCorners(radius));
		Glide.with(App.getAppContext()).load(url).placeholder(R.mipmap.defaultcover).error(R.mipmap.defaultcover).apply(options).into(iv);
	}


	public static void showWithUrlCircle(String url, ImageView iv){
		if(TextUtils.isEmpty(url)){
			return;
		}
		// The image is cropped to a circle, with the user icon as placeholder and fallback.
		RequestOptions options = RequestOptions.circleCropTransform();
		Glide.with(App.getAppContext()).load(url).placeholder(R.mipmap.user).error(R.mipmap.user).apply(options).into(iv);
	}
	/**
	 * Loads a Bitmap despite the name, and has no empty check.
	 */
	public static void showWithUrlCircle(Bitmap bitmap, ImageView iv){
		RequestOptions options = RequestOptions.circleCropTransform();
		Glide.with(App.getAppContext()).load(bitmap).placeholder(R.mipmap.user).error(R.mipmap.user).apply(options).into(iv);
	}
	/**
	 * Passing a caller context ties the request to that context's lifecycle, not the
	 * application's.
	 */
	public static void showWithUrl(Context context, String url, ImageView iv){
		if(TextUtils.isEmpty(url)){
			return;
		}
		Glide.with(context).load(url).placeholder(R.mipmap.defaultcover).error(R.mipmap.defaultcover).into(iv);
	}
	public static void showWithFullUrl(String url, ImageView iv){
		if(TextUtils.isEmpty(url)){
			return;
		}
		// Uses the launcher icon as placeholder and fallback.
		Glide.with(App.getAppContext()).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(iv);
	}
	
	public static void showWithRes(int resId, ImageView iv){
		// Has no placeholder or error drawable.
		Glide.with(App.getAppContext()).load(resId).into(iv);
	}
	
	public static void showWithPath(String path, ImageView iv){
		// new File throws NullPointerException when path is null.
		Glide.with(App.getAppContext()).load(new File(path)).into(iv);
	}
}

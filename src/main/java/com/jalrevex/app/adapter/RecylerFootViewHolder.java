/*
 * Holds the footer's loading image, loading text and end-of-list layout, which RecyclerAdapter
 * shows or hides by load state.
 */
package com.jalrevex.app.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevex.app.R;

public class RecylerFootViewHolder extends RecyclerView.ViewHolder {
    ImageView img_loading;
    TextView tvLoading;
    LinearLayout llEnd;
    public RecylerFootViewHolder(View view) {
        super(view);
        img_loading = view.findViewById(R.id.img_loading);
        // The loading image's drawable must be an AnimationDrawable; it is started when the holder
        // is created, not on each bind.
        AnimationDrawable animationDrawable = (AnimationDrawable) img_loading.getDrawable();
        animationDrawable.start();
        tvLoading = view.findViewById(R.id.tv_loading);
        llEnd = view.findViewById(R.id.ll_end);
    }
}

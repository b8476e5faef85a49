/*
 * Holder for the adapter's header row that caches child views by id and offers chainable setters
 * for click listeners, text, text color and images.
 */
package com.jalrevex.app.adapter;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecylerHeaderViewHolder extends RecyclerView.ViewHolder{
    private final SparseArray<View> views;
    private final View view;

    public RecylerHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
        this.view = itemView;
    }
    public RecylerHeaderViewHolder setOnClickListener(int viewId, View.OnClickListener listener){
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
    /**
     * Looks up a child with findViewById the first time and keeps it in the SparseArray. A missing
     * id returns null and is searched again next time.
     */
    public <T extends View>T getView(final int id) {
        T t = (T)views.get(id);
        if (t == null) {
            t = (T)view.findViewById(id);
            views.put(id, t);
        }
        return t;
    }
    public RecylerHeaderViewHolder setText(final int id, final String text) {
        final View view = getView(id);
        if (view instanceof TextView) {
            ((TextView)view).setText((CharSequence)text);
        }
        return this;
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a color string it cannot read.
     */
    public RecylerHeaderViewHolder setTextColor(final int id, final String color) {
        final View view = getView(id);
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(Color.parseColor(color));
        }
        return this;
    }
    public RecylerHeaderViewHolder setImageResource(final int id,final int resourceId) {
        final View view = getView(id);
        // A view id that is not found in the header is skipped.
        if(view != null){
            if (view instanceof ImageView) {
                ((ImageView)view).setImageResource(resourceId);
            }
            else {
                view.setBackgroundResource(resourceId);
            }
        }
        return this;
    }
}

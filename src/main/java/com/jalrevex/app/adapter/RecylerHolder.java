/*
 * Holder for data rows that caches child views by id and offers chainable setters that a
 * subclass's bindView uses to fill the row. Text, color, background, tag, listener and visibility
 * setters act on the child they look up. setAutoSize shrinks an AutoFitTextView's text until it
 * fits a given width. The path-based image setters load through GlideUtil only after
 * setImageLoader has supplied a loader, and setImageResource2 loads through that loader directly.
 */
package com.jalrevex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrevex.app.customcontrol.AutoFitTextView;
import com.jalrevex.app.utils.GlideUtil;
import com.youth.banner.loader.ImageLoaderInterface;

public class RecylerHolder extends RecyclerView.ViewHolder{
    private final static  String TAG = "RecylerHolder";
    private final Context context;
    private final View view;
    private final SparseArray<View> views;
    /**
     * Null until setImageLoader is called. While it is null the path-based image setters do
     * nothing, and setImageResource2 needs it set.
     */
    private ImageLoaderInterface imageLoader;
    private int position;
    public RecylerHolder(View view,Context context) {
        super(view);
        this.context = context;
        this.view = view;
        views = new SparseArray<>();
    }
    public RecylerHolder setImageLoader(ImageLoaderInterface imageLoader){
        this.imageLoader = imageLoader;
        return this;
    }
    public View getItemView(){
        return view;
    }
    /**
     * Each id is searched once with findViewById and then served from the SparseArray; null
     * results are searched again.
     */
    public <T extends View>T getView(final int id) {
        T t = (T)views.get(id);
        if (t == null) {
            t = (T)view.findViewById(id);
            views.put(id, t);
        }
        return t;
    }
    public RecylerHolder setText(final int id, final String text) {
        final View view = getView(id);
        if (view instanceof TextView) {
            ((TextView)view).setText((CharSequence)text);
        }
        return this;
    }
    public RecylerHolder setAutoFitText(final int id,final String text){
        final View view = getView(id);
        if (view instanceof AutoFitTextView) {
            ((AutoFitTextView)view).setText(text);
        }
        return this;
    }
    /**
     * Starts from the view's current text size in pixels and lowers it one pixel at a time until
     * the text fits the width minus left and right padding. For example, at 40px, text measuring
     * 300 against 280 available is tried at 39, 38 and so on until measureText is at most 280.
     */
    public RecylerHolder setAutoSize(final int id,final int text_view_width){
        final View view = getView(id);
        if (view instanceof AutoFitTextView) {
            AutoFitTextView first_default_textView = ((AutoFitTextView)view);
            String item_subtitle = first_default_textView.getText().toString();
            // A width of 0 or below, or empty text, leaves the size unchanged; a view's getWidth
            // is 0 before layout.
            if (text_view_width > 0 && (item_subtitle != null && !item_subtitle.isEmpty())) {
                float availableWidth = text_view_width - first_default_textView.getPaddingLeft()
                        - first_default_textView.getPaddingRight();
                Paint paint = first_default_textView.getPaint();
                float originalTextSize = first_default_textView.getTextSize();
                paint.setTextSize(originalTextSize);
                float textSize_item_subtitle = originalTextSize;
                while (paint.measureText(item_subtitle) > availableWidth) {
                    // The 1px floor ends the loop even for text that cannot fit at any size.
                    if (textSize_item_subtitle <= 1.0F) {
                        break;
                    }
                    textSize_item_subtitle--;
                    paint.setTextSize(textSize_item_subtitle);
                }
                // COMPLEX_UNIT_PX matches the pixel sizes measured above, whereas
                // setTextSize(float) alone would read the value as sp.
                first_default_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize_item_subtitle);
            }
        }
        return this;
    }
    public  float getTextSize(final int id){
        final View view = getView(id);
        if (view instanceof AutoFitTextView) {
           return ((AutoFitTextView)view).getTextSize();
        }
        return 0;
    }
    /**
     * Gives the width in pixels, which is 0 before layout. Returns 0 as well when the view is not
     * an AutoFitTextView.
     */
    public  float getWidth(final int id){
        final View view = getView(id);
        if (view instanceof AutoFitTextView) {
            return view.getWidth();
        }
        return 0;
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a color string it cannot read.
     */
    public RecylerHolder setTextColor(final int id, final String color) {
        final View view = getView(id);
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(Color.parseColor(color));
        }
        return this;
    }
    public RecylerHolder setTextColor(final int id, int color) {
        final View view = getView(id);
        if (view instanceof TextView) {
            ((TextView)view).setTextColor(color);
        }
        return this;
    }
    public RecylerHolder setBackGround(final int id, final Drawable drawable) {
        getView(id);
        getView(id).setBackground(drawable);
        return this;
    }
    public RecylerHolder setBackgroundResource(final int id,final int resourceId){
        getView(id);
        getView(id).setBackgroundResource(resourceId);
        return this;
    }
    /**
     * Only an ImageView gets the tag; any other view is left unchanged.
     */
    public RecylerHolder setTag(final int id, final Object object) {
        if (getView(id) instanceof ImageView) {
            getView(id).setTag(object);
        }
        return this;
    }
    public RecylerHolder setImageResource(final int id,final int resourceId) {
        final View view = getView(id);
        if (view instanceof ImageView) {
            ((ImageView)view).setImageResource(resourceId);
        }
        else {
            view.setBackgroundResource(resourceId);
        }
        return this;
    }
    /**
     * Runs GlideUtil only when setImageLoader has been called. Otherwise, or when the view is not
     * an ImageView, nothing is loaded.
     */
    public RecylerHolder setImageResource(final int id,final String path) {
        final View view = getView(id);
        if (view instanceof ImageView) {
            if (imageLoader != null) {
                  GlideUtil.showWithUrl(path,(ImageView)view);
            }
        }
        return this;
    }
    public RecylerHolder setImageResourceRadius(final int id,final String path, int radius) {
        final View view = getView(id);
        if (view instanceof ImageView) {
            if (imageLoader != null) {
                GlideUtil.showWithUrlRadius(path,(ImageView)view,radius);
            }
        }
        return this;
    }
    public RecylerHolder setImageResourceCircle(final int id,final String path) {
        final View view = getView(id);
        if (view instanceof ImageView) {
            if (imageLoader != null) {
                GlideUtil.showWithUrlCircle(path,(ImageView)view);
            }
        }
        return this;
    }

    /**
     * When the view carries a tag that is a different object from o, compared by reference, any
     * Glide request on it is cleared. After that the loader is called only if the ImageView has no
     * drawable.
     */
    public RecylerHolder setImageResource2(final int id, final String path, Object o) {
        final View view = getView(id);
        if (view instanceof ImageView) {
            Object tag = view.getTag();
            if (tag != null && tag != o) {
                Glide.with(this.context).clear(view);
            }
            if ((((ImageView) view).getDrawable() == null)) {
                imageLoader.displayImage(context, path, view);
            }
        }
        return this;
    }
    public RecylerHolder setImageViewWidthAndHeight(final int id){
        getView(id);
        return this;
    }
    public RecylerHolder setOnClickListener(final int id, View.OnClickListener listener) {
        final View view = this.getView(id);
        view.setOnClickListener(listener);
        return this;
    }
    /**
     * Sets the listener on the whole row view, not on a child.
     */
    public RecylerHolder setItemOnClickListener( View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
    public RecylerHolder setVisibility(final int id, final int visibilty) {
        final View view = this.getView(id);
        view.setVisibility(visibilty);
        return this;
    }
    /**
     * Tags any view type, unlike setTag, which only tags ImageViews.
     */
    public RecylerHolder setTab(final int id, final Object object) {
        final View view = this.getView(id);
        view.setTag(object);
        return this;
    }

}

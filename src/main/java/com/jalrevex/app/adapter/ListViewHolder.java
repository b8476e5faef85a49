/*
 * View holder for ListView rows that inflates a row layout once, stores itself as the row view's
 * tag and caches child views by id. bind builds a new holder when convertView is null; otherwise
 * it takes the holder from the recycled view's tag. In both cases it records the row position. The
 * chainable setters find a child through getView and change its text, image, click listener,
 * visibility or tag.
 */
package com.jalrevex.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ListViewHolder {
    private final Context tempContext;
    private final SparseArray<View> tempViews;
    private int position;
    private View tempView;
    public ListViewHolder(final Context context, final ViewGroup parent, final int layoutRes) {
        this.tempViews = new SparseArray<View>();
        this.tempContext = context;
        // attachToRoot is false, so the parent's layout params apply but adding the row is left to
        // the ListView.
        final View itemView = LayoutInflater.from(context).inflate(layoutRes,parent,false);
        itemView.setTag(this);
        this.tempView = itemView;
    }
    public static ListViewHolder bind(final Context context, final View convertView, final ViewGroup parent, final int layoutRes, final int position) {
        ListViewHolder viewHolder = null;
        if( convertView == null) {
            viewHolder = new ListViewHolder(context, parent, layoutRes);
        }else {
            // A non-null convertView must have been made by this class, since its tag is cast to
            // ListViewHolder.
            viewHolder = (ListViewHolder)convertView.getTag();
            viewHolder.tempView = convertView;
        }
        viewHolder.position = position;
        return viewHolder;
    }
    /**
     * Searches the row with findViewById on the first request for an id and stores the result. A
     * null result is searched again on the next call.
     */
    public <T extends View> T getView(final int id) {
        T t = (T)tempViews.get(id);
        if (t == null) {
            t = (T)tempView.findViewById(id);
            tempViews.put(id, t);
        }
        return t;
    }

    public View getItemView() {
        return tempView;
    }

    public int getItemPosition() {
        return position;
    }

    public ListViewHolder setText(final int id,final CharSequence text) {
        final View view = getView(id);
        if (view instanceof TextView) {
            ((TextView)view).setText((CharSequence)text);
        }
        return this;
    }

    /**
     * A view that is not an ImageView gets the resource as its background instead.
     */
    public ListViewHolder setImageResource(final int id,final int resourceId) {
        final View view = getView(id);
        if (view instanceof ImageView) {
            ((ImageView)view).setImageResource(resourceId);
        }
        else {
            view.setBackgroundResource(resourceId);
        }
        return this;
    }

    public ListViewHolder setOnClickListener(final int id, final View.OnClickListener listener) {
        final View view = this.getView(id);
        view.setOnClickListener(listener);
        return this;
    }

    public ListViewHolder setVisibility(final int id, final int visibilty) {
        final View view = this.getView(id);
        view.setVisibility(visibilty);
        return this;
    }

    public ListViewHolder setTag(final int id,final Object tag) {
        final View view = this.getView(id);
        view.setTag(tag);
        return this;
    }
}

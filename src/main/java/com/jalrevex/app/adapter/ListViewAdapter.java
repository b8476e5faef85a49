/*
 * Generic base adapter for a ListView that holds a list of items and one row layout resource.
 * getView passes each row to ListViewHolder.bind, which reuses or inflates the row view, then
 * gives the holder and the item at that position to the subclass's bindView. Insert, Remove and
 * Clear change the held list and call notifyDataSetChanged so the list redraws. Insert creates an
 * empty LinkedList when the adapter was given no list.
 */
package com.jalrevex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

public  abstract class ListViewAdapter<T> extends BaseAdapter {
    private final int layoutRes;
    private List<T> tempDatas;
    private final Context tempContext;
    private T data;
    private int position;
    /**
     * The given list is assigned directly, so changes made through this adapter happen in the
     * caller's list.
     */
    public ListViewAdapter(final List<T> datas, final Context context, final int layoutRes) {
        this.tempDatas = datas;
        this.tempContext = context;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list; only Insert replaces a null list with an empty one.
        return tempDatas.size();
    }

    @Override
    public T getItem(final int position) {
        return tempDatas.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0.
        return 0;
    }
    public boolean Insert(T datas){
        if(tempDatas == null){
            tempDatas = new LinkedList<T>();
        }
        tempDatas.add(datas);
        this.notifyDataSetChanged();
        return true;
    }
    public boolean Insert(final int position,T datas){
        this.data = datas;
        this.position = position;
        if(tempDatas == null){
            tempDatas = new LinkedList<T>();
        }
        // position may run from 0 to the current size; a position equal to the size appends, as
        // List.add(int, E) allows.
        tempDatas.add(position,datas);
        this.notifyDataSetChanged();
        return true;
    }
    public boolean Remove(T datas){
        if(tempDatas != null && tempDatas.size() > 0){
            // Removes only the first element equal to datas, and notifies even when nothing
            // matched.
            final boolean removed = tempDatas.remove(datas);
            this.notifyDataSetChanged();
            return removed;
        }else {
            return false;
        }
      }
    public boolean Remove(int position){
        if(tempDatas != null && tempDatas.size() > 0){
            // A position at or beyond the size returns false and leaves the list unchanged.
            if(tempDatas.size() > position){
                tempDatas.remove(position);
                this.notifyDataSetChanged();
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }
    public boolean Clear(){
        // Returns false for a null or already empty list, so true means rows were actually
        // removed.
        if(tempDatas != null && tempDatas.size() > 0){
            if(tempDatas.size() > 0){
                tempDatas.clear();
                this.notifyDataSetChanged();
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Inflation uses the parent's context rather than the context given to the constructor.
        final ListViewHolder viewHolder = ListViewHolder.bind(parent.getContext(),convertView,parent,layoutRes,position);
        this.bindView(viewHolder,getItem(position));
        return viewHolder.getItemView();
    }

    public abstract void bindView(ListViewHolder viewHolder, T obj);
}

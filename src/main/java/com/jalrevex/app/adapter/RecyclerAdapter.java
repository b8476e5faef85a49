/*
 * Generic RecyclerView adapter that lays out an optional header row, the data rows and an optional
 * footer row. It shows a no-data row in the footer slot when the list is empty. getItemViewType
 * picks the row kind from the position, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder hands data rows to the subclass's bindView with the header offset removed, and
 * sets the footer's visible views from loadState. A header appears only after setmHeaderId stores
 * a positive layout id. The two-argument setLoadState appends a page of rows.
 */
package com.jalrevex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevex.app.R;
import com.jalrevex.app.entity.RecommendTag;

import java.util.List;

public abstract class RecyclerAdapter<T>  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "RecyclerAdapter";
    private List<T> datas;
    private final Context context;
    /**
     * When true, one extra row is counted at the end, and it is used as the footer or as the
     * no-data row.
     */
    public boolean isShowFooter = true;
    private int currentPosition = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private final int TYPE_NO_DATA = 4;
    private final int layoutRes;
    /**
     * Layout resource for the header row. A value of 0 or below means no header; a positive value
     * shifts every data row down by one.
     */
    private int mHeaderId;
    /**
     * Starts as LOADING_COMPLETE (2); LOADING, LOADING_COMPLETE and LOADING_END each choose a
     * different set of visible footer views.
     */
    private int loadState = 2;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    public RecyclerAdapter(List<T> datas, Context context, final int layoutRes){
        this.datas = datas;
        this.context = context;
        this.layoutRes = layoutRes;
    }
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Same effect as setDatas: replaces the held list and rebinds every row.
     */
    public void setDatas2(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Empties the held list in place, so a list shared with the caller is cleared too.
     */
    public void clearData(){
        if(null != datas){
            datas.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * With a header, three items and the footer shown, getItemCount is 5. Position 0 is the
     * header, 1 to 3 are items and 4 is the footer. With no items and no header, the count is 1
     * and that single row becomes the no-data row.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0 && mHeaderId > 0){
          return  TYPE_HEADER;
        }
        if (position + 1 == getItemCount() && isShowFooter) {
            if(datas != null && datas.size() > 0){
                return TYPE_FOOTER;
            }else {
                return TYPE_NO_DATA;
            }
        }
        // Any position that is neither the header nor the last footer slot is a data row when the
        // list has items.
        if(datas.size() > 0){
            return TYPE_ITEM;
        }else {
            return TYPE_NO_DATA;
        }
    }
    /**
     * Takes an index into the data list, not an adapter position, so the header offset must
     * already be removed.
     */
    public T getItem(int position){
        return datas.get(position);
    }
    public int getCurrentPosition() {
        return currentPosition;
    }
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View item_view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder  = new RecylerHolder(item_view, context);
        }else if(viewType == TYPE_FOOTER) {
            // The footer always uses layout_refresh_footer; its holder starts the loading
            // animation when it is built.
            final View item_view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_footer, parent, false);
            holder = new RecylerFootViewHolder(item_view);
        }else if(viewType == TYPE_HEADER){
            if(mHeaderId > 0){
                final View item_view = LayoutInflater.from(context).inflate(mHeaderId, parent, false);
                holder  = new RecylerHeaderViewHolder(item_view);
            }
        }else if(viewType == TYPE_NO_DATA){
            if(datas == null || datas.size() == 0){
           final View item_view = LayoutInflater.from(context).inflate(R.layout.layout_no_data_view, parent, false);
            holder = new RecylerNoDataViewHolder(item_view);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof RecylerHolder){
            // Adapter positions include the header, so with a header, position 1 maps to data
            // index 0.
            int t_position = position;
            if(mHeaderId > 0){
                t_position = position - 1;
            }
            T t = getItem(t_position);
            bindView(holder,t);

        }else if(holder instanceof RecylerFootViewHolder){
            RecylerFootViewHolder footViewHolder = ((RecylerFootViewHolder) holder);
            // A loadState outside the three constants leaves the footer views as they were last
            // set.
            switch (loadState) {
                case LOADING:
                    //正在加载
                    footViewHolder.img_loading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    //隐藏加载
                    footViewHolder.img_loading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    //全部加载完毕
                    footViewHolder.img_loading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }else if(holder instanceof RecylerHeaderViewHolder){
            bindHeaderView((RecylerHeaderViewHolder)holder);
        }else if(holder instanceof RecylerNoDataViewHolder){
            ((RecylerNoDataViewHolder)holder).noData.setVisibility(View.VISIBLE);
        }

    }
    /**
     * In a grid, header and footer rows span the full width; every other row, including the
     * no-data row, takes one span.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * With a list, the count is its size plus one for a shown footer and one for a header. With a
     * null list the header is not counted, so only the footer slot, if shown, is reported.
     */
    @Override
    public int getItemCount() {
        if(null != datas){
            int begin = isShowFooter ? 1 : 0;
            if(mHeaderId > 0){
                begin ++;
            }
            return begin + datas.size();
        }
        int begin = isShowFooter ? 1 : 0;
        return begin;
    }
    /**
     * Rebinds every row, which redraws the footer for the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
    /**
     * this.datas must be non-null because the new page is appended to it. The new rows are
     * reported where they land, after any header and the rows already held, and the footer row
     * after them is rebound for the new state.
     */
    public void setLoadState(int loadState,List<T> datas) {
        this.loadState = loadState;
        // With a header and 10 rows held, start is 11. Adding 5 rows reports inserts at 11 to 15
        // and a change from 16 onward, which covers the footer when it is shown.
        int start = (mHeaderId > 0 ? 1 : 0) + this.datas.size();
        this.datas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
        notifyItemRangeChanged(start + datas.size(), getItemCount() - start - datas.size());
    }
    public int getLoadState(){
        return loadState;
    }

    public abstract void bindView(RecyclerView.ViewHolder holder, T data);
    public abstract void bindHeaderView(RecylerHeaderViewHolder holder);
    /**
     * Helper overloads a subclass can call from bindView. This one writes the string into the text
     * view viewId and sets a row click listener.
     */
    public void bindView(RecyclerView.ViewHolder viewHolder, String data,int viewId) {
       RecylerHolder holder = ((RecylerHolder)viewHolder);
       holder.setText(viewId,data);
        holder.setItemOnClickListener(view -> {

        });
    }
    /**
     * Writes the resource id into the fixed view friend_listImg_item_img, so the row layout must
     * contain that id.
     */
    public void bindView(RecyclerView.ViewHolder viewHolder, Integer data) {
        RecylerHolder holder = ((RecylerHolder)viewHolder);
        holder.setImageResource(R.id.friend_listImg_item_img,data);
        holder.setItemOnClickListener(view -> {

        });
    }
    /**
     * The tag's name and its color are both applied to the same text view,
     * recommend_info_head_tags_item_tag.
     */
    public void bindView(RecyclerView.ViewHolder viewHolder, RecommendTag data) {
        RecylerHolder holder = ((RecylerHolder)viewHolder);
        holder.setText(R.id.recommend_info_head_tags_item_tag,data.getTagName());
        holder.setTextColor(R.id.recommend_info_head_tags_item_tag,data.getTagColor());
    }

    public int getmHeaderId() {
        return mHeaderId;
    }

    /**
     * Changing this shifts every row and changes the count by one, yet this method makes no notify
     * call.
     */
    public void setmHeaderId(int mHeaderId) {
        this.mHeaderId = mHeaderId;
    }
}

/*
 * Searches dramas by keyword and lists them in a three-column grid with endless scrolling.
 * Submitting a query clears the data list and asks CsjPresenter for page 1, and scrolling to the
 * end asks for the next page while the last reply said more exist. Each successful reply is
 * appended to data and then posted to handler. The handler shows the result views, updates the
 * count and refreshes the adapter on the main thread. Tapping an item opens CsjVideoActivity with
 * that drama's id and index.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivitySearchBinding;
import com.jalrevex.app.entity.RecommendIndex;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.CsjContract;
import com.jalrevex.app.mvp.contract.RecommendIndexContract;
import com.jalrevex.app.mvp.presenter.CsjPresenter;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements RecommendIndexContract.View<RecommendIndex> {
    private static final String TAG = "SearchActivity";
    LoadingPopupView loadingPopup;
    CsjContract.Presenter iPresenter;

    /**
     * Page of the last request; reset to 1 on each new query and incremented before each load-more
     * request.
     */
    private int pageIndex = 1; //页码
    private final int pageSize = 15; //每页条数
    private Handler handler;
    private RecyclerAdapter<DJXDrama> adapter;
    /**
     * Set from the hasMore flag of the last reply; onLoadMore does nothing while it is false, and
     * it is forced false once 150 items are loaded.
     */
    private boolean isLoadMore = false;
    /**
     * Holds every page loaded for the current query; this list is passed to the adapter's
     * constructor and cleared on each new search.
     */
    private final List<DJXDrama> data = new ArrayList<>();

    /**
     * Kept so that load-more requests repeat the submitted query rather than whatever text is now
     * in the search box.
     */
    private String queryKey = "";

    @Override
    protected void initView() {
        setNoToolBar();
        // 消息处理
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (data != null) {
                    bindingView.searchResult.setVisibility(View.VISIBLE);
                    bindingView.searchResultCount.setVisibility(View.VISIBLE);
                    // An empty list hides the grid and shows a no-data message in place of a
                    // count.
                    if (data.size() > 0){
                        bindingView.messageList.setVisibility(View.VISIBLE);
                        // The count covers all loaded pages, so after two full pages it reads
                        // 搜索到30条数据.
                        bindingView.searchResultCount.setText(String.format("搜索到%d条数据",data.size()));
                        if (adapter != null) {
                            // After a load-more the adapter is only moved to LOADING_COMPLETE;
                            // otherwise, as for a first page, setDatas is given the list.
                            if (adapter.getLoadState() == adapter.LOADING || adapter.getLoadState() == adapter.LOADING_END) {
                                adapter.setLoadState(adapter.LOADING_COMPLETE);
                            } else {
                                adapter.setDatas(data);
                            }
                        } else {
                            adapter.setDatas(data);
                        }
                    }else{
                        bindingView.messageList.setVisibility(View.GONE);
                        bindingView.searchResultCount.setText("没有查询到数据");
                    }
                    showContentView();
                    bindingView.searchview.clearFocus();
                }
            }
        };

        iPresenter = new CsjPresenter<>(this);

        bindingView.back.setOnClickListener(view -> {
            finish();
        });

        bindingView.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query only shows a warning and keeps the previous results.
                if (Objects.equals(query, "")){
                    ToastUtil.WarningToast("关键字不能为空");
                }else
                {
                    queryKey = query;
                    // Old results are cleared and the adapter notified before the request, and
                    // pageIndex returns to 1 to match the page being asked for.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex = 1;
                    iPresenter.getSearchData(queryKey, 1, pageSize);
                }
                // Returning false leaves SearchView to its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        // 初始化搜索结果列表
        initRecommendApps();
    }

    private void initRecommendApps() {
        // 设置适配器的数据和布局
        adapter = new RecyclerAdapter<DJXDrama>(data, getBaseContext(), R.layout.collect_item) {
            @Override
            public void bindView(RecyclerView.ViewHolder viewHolder, DJXDrama drama) {
                RecylerHolder holder = (RecylerHolder) viewHolder;
                holder.setImageLoader(new GlideImageLoader());
                holder.setText(R.id.fragment_main_collect_item_name, drama.title);
                holder.setTextColor(R.id.fragment_main_collect_item_name, getResources().getColor(R.color.black));
                holder.setImageResource(R.id.fragment_main_collect_item_img, drama.coverImage);

                // 设置点击事件
                holder.setItemOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), CsjVideoActivity.class);
                    intent.putExtra("id",drama.id);
                    intent.putExtra("index",drama.index);
                    startActivity(intent);
                });
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder headerViewHolder) {

            }
        };

        // 设置RecyclerView每行3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

        // 给RecyclerView设置布局管理器
        bindingView.messageList.setLayoutManager(gridLayoutManager);
        bindingView.messageList.setAdapter(adapter);
        bindingView.messageList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            // 获取再下一页数据
            @Override
            public void onLoadMore() {
                // Nothing is requested unless the last reply said more pages exist.
                if (isLoadMore) {
                    adapter.setLoadState(adapter.LOADING);
                    // Loading stops at 150 items, ten pages of 15; at that point the adapter is
                    // set to LOADING_END instead of requesting more.
                    if (data.size() < 150){
                        pageIndex++;
                        iPresenter.getSearchData(queryKey, pageIndex, pageSize);
                    } else
                    {
                        isLoadMore = false;
                        adapter.setLoadState(adapter.LOADING_END);
                    }
                }
            }
        });
    }

    @Override
    protected ActivitySearchBinding onCreateViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    public void ShowLoading(String msg) {
        if (loadingPopup == null) {  // 创建一个加载弹窗
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)    // 用户是否可以取消弹窗
                    .isLightNavigationBar(true)
                    .isViewMode(true)                // 是否使用View实现
                    .asLoading(msg)   // 设置提示内容
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object object) {
        // Only code 1 is handled, and its data map must hold a "list" of DJXDrama and a boolean
        // "hasMore"; other codes leave the screen unchanged.
        RequestResultModel result = (RequestResultModel) object;

        if (result.getCode() == 1) {
            this.data.addAll((List<DJXDrama>) result.getData().get("list"));
            this.isLoadMore = (boolean) result.getData().get("hasMore");
            // The view update goes through handler so it runs on the main thread whichever thread
            // delivers the reply.
            handler.sendEmptyMessage(0);

        }
    }

    @Override
    public void OnFail(Object object) {

    }

    @Override
    public void OnError(Throwable throwable) {

    }
}

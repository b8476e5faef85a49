/*
 * Loads short-drama and novel lists from the DJX and Nov SDK services and passes each page to the
 * bound view. Each public method checks DJXSdk.isStartSuccess() and then calls one callback-based
 * service method. On success the callback puts the returned list and the hasMore flag from
 * DJXOthers into a new map under the keys "hasMore" and "list". It delivers that map inside a
 * RequestResultModel with code 1 through the view's OnSuccess, and the model's message field
 * differs by call ("success", "getTypeList" or "getVideo"). When the SDK has not started, a method
 * returns without calling the view at all.
 */
package com.jalrevex.app.mvp.presenter;

import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.mvp.contract.CsjContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CsjPresenter<V extends BaseView> extends BasePresenter implements CsjContract.Presenter {
    /**
     * Log tag, used only by the error log in requestAllDramaByRecommend.
     */
    private static final String TAG = "CsjPresenter";

    /**
     * The view is bound once here; every later call reaches it through getView(), and the methods
     * that begin with isBindView() return early when that check fails.
     */
    public CsjPresenter(V mView) {
        bindView(mView);
    }

    @Override
    public void getCollectData(int page, int pageSize) {
        // Without a bound view the request is never sent and no indicator is raised.
        if (!isBindView())
            return;
        if (DJXSdk.isStartSuccess()){
            // The indicator is shown for every page here, unlike the category, recommend and
            // all-drama loaders, which show it only for page 1; both callbacks below hide it.
            getView().ShowLoading("");
            DJXSdk.service().getFavorList(page, pageSize, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    // hasMore is copied out of DJXOthers so the view receives paging state and
                    // rows in one object; a fresh HashMap is built per reply, so pages never share
                    // a map.
                    data.put("hasMore",djxOthers.hasMore);
                    data.put("list",list);
                    // OnSuccess runs before HideLoading, so the view handles the data while the
                    // indicator is still up.
                    getView().OnSuccess(new RequestResultModel(1,"success",data));
                    getView().HideLoading();
                }

                // Errors reach the view's OnError, which ends the pending page, and dismiss the
                // indicator.
                @Override
                public void onError(DJXError djxError) {
                    getView().OnError(new Exception(djxError.msg));
                    getView().HideLoading();
                }
            });
        }
    }

    @Override
    public void getHistoryData(int page, int pageSize) {
        if (!isBindView())
            return;
        // Same flow as getCollectData, but reads play history instead of favorites; the result
        // carries the same "success" message as favorites and search.
        if (DJXSdk.isStartSuccess()){
            getView().ShowLoading("");
            DJXSdk.service().getDramaHistory(page, pageSize, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    data.put("hasMore",djxOthers.hasMore);
                    data.put("list",list);
                    getView().OnSuccess(new RequestResultModel(1,"success",data));
                    getView().HideLoading();
                }

                @Override
                public void onError(DJXError djxError) {
                    getView().OnError(new Exception(djxError.msg));
                    getView().HideLoading();
                }
            });
        }
    }

    @Override
    public void getSearchData(String query, int page, int pageSize) {
        if (!isBindView())
            return;
        if (DJXSdk.isStartSuccess()){
            getView().ShowLoading("");
            // The query and the literal true go to searchDrama as given; no check here rejects an
            // empty query.
            DJXSdk.service().searchDrama(query, true, page, pageSize, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    data.put("hasMore",djxOthers.hasMore);
                    data.put("list",list);
                    getView().OnSuccess(new RequestResultModel(1,"success",data));
                    getView().HideLoading();
                }

                @Override
                public void onError(DJXError djxError) {
                    // On error this callback only dismisses the indicator; the view's OnError is
                    // not called for searches.
                    getView().HideLoading();
                }
            });
        }
    }

    /**
     * No loading indicator is shown. An error reaches the view's OnError.
     */
    @Override
    public void getBookShelf(int page, int pageSize) {
        // The gate is the DJX SDK's start state, even though the request itself goes to
        // NovSdk.service().
        if (DJXSdk.isStartSuccess()){
            NovSdk.service().getStoryFavorite(page, pageSize, new INovCallback<List<NovStory>>() {
                @Override
                public void onSuccess(List<NovStory> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    data.put("hasMore", djxOthers.hasMore);
                    data.put("list", list);
                    // Reported as "success" like the drama lists, but with a List<NovStory> under
                    // "list".
                    getView().OnSuccess(new RequestResultModel(1,"success",data));
                }

                @Override
                public void onError(DJXError djxError) {
                    getView().OnError(new Exception(djxError.msg));

                }
            });
        }
    }

    @Override
    public void getTypeList() {
        if (DJXSdk.isStartSuccess()){
            DJXSdk.service().requestDramaCategoryList(new IDJXService.IDJXCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    data.put("hasMore",djxOthers.hasMore);
                    data.put("list",list);
                    // Tagged "getTypeList" instead of "success"; the list holds category names as
                    // plain strings.
                    getView().OnSuccess(new RequestResultModel(1,"getTypeList",data));
                }

                @Override
                public void onError(DJXError djxError) {

                }
            });
        }
    }

    @Override
    public void requestDramaByCategory(int page, int num, String label) {
        if (!isBindView())
            return;
        // The indicator is tied to the first page: page 1 shows it here and both callbacks hide it
        // only when page is 1, so loading page 2, 3 and on runs without it. The start check is
        // repeated here so no indicator is raised for a request that is never sent.
        if (page == 1 && DJXSdk.isStartSuccess())
            getView().ShowLoading("");
        if (DJXSdk.isStartSuccess()){
            // The SDK takes the label first and then page and num, which differs from this
            // method's own parameter order.
            DJXSdk.service().requestDramaByCategory(label, page, num, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    data.put("hasMore",djxOthers.hasMore);
                    data.put("list",list);
                    // Tagged "getVideo", the same tag used by requestAllDramaByRecommend and
                    // requestAllDrama, so their results cannot be told apart by tag.
                    getView().OnSuccess(new RequestResultModel(1,"getVideo",data));
                    if (page == 1){
                        getView().HideLoading();
                    }
                }

                @Override
                public void onError(DJXError djxError) {
                    getView().OnError(new Exception(djxError.msg));
                    if (page == 1){
                        getView().HideLoading();
                    }
                }

            });
        }
    }

    //推荐
    @Override
    public void requestAllDramaByRecommend(int page, int num) {
        if (!isBindView())
            return;
        if (page == 1 && DJXSdk.isStartSuccess())
            getView().ShowLoading("");
        if (DJXSdk.isStartSuccess()){
            // Same first-page indicator rule as requestDramaByCategory, against the recommend
            // feed.
            DJXSdk.service().requestAllDramaByRecommend(page, num, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    data.put("hasMore",djxOthers.hasMore);
                    data.put("list",list);
                    getView().OnSuccess(new RequestResultModel(1,"getVideo",data));
                    if (page == 1){
                        getView().HideLoading();
                    }
                }

                @Override
                public void onError(DJXError djxError) {
                    getView().OnError(new Exception(djxError.msg));
                    // This is the only DJX error that gets logged.
                    Log.d(TAG, "onError: "  + djxError);
                    if (page == 1){
                        getView().HideLoading();
                    }
                }

            });
        }
    }

    //全部
    @Override
    public void requestAllDrama(int page, int num) {
        if (!isBindView())
            return;
        if (page == 1 && DJXSdk.isStartSuccess())
            getView().ShowLoading("");
        if (DJXSdk.isStartSuccess()){
            // The literal false is passed through as is; otherwise this matches the recommend
            // loader.
            DJXSdk.service().requestAllDrama(page, num,false, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                    Map<String,Object> data = new HashMap<>();
                    data.put("hasMore",djxOthers.hasMore);
                    data.put("list",list);
                    getView().OnSuccess(new RequestResultModel(1,"getVideo",data));
                    if (page == 1){
                        getView().HideLoading();
                    }
                }

                @Override
                public void onError(DJXError djxError) {
                    getView().OnError(new Exception(djxError.msg));
                    if (page == 1){
                        getView().HideLoading();
                    }
                }

            });
        }
    }
}

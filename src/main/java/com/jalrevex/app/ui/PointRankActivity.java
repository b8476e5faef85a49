/*
 * Shows a paged earnings ranking with a live countdown to the end of the current period. init asks
 * the presenter for a page and binds a fresh adapter over the shared data list, and the presenter
 * answers through OnSuccess or OnFail. OnSuccess appends rows, keeps the response in model and
 * posts to handler. While the period is still running, OnSuccess also starts a Timer whose thread
 * only sends message 1 each second, and all view updates happen in handler on the looper thread.
 */
package com.jalrevex.app.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.bean.PointRankBean;
import com.jalrevex.app.databinding.ActivityPointRankBinding;
import com.jalrevex.app.entity.PointRankInfo;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PointRankActivity extends BaseActivity<ActivityPointRankBinding> implements UserContract.View {
    
    private static final String TAG = "PointRankActivity";
    
    private RecyclerAdapter<PointRankInfo>  adapter;
    /**
     * Rows from every page received since the last refresh; pull-to-refresh clears it and each
     * success appends to it.
     */
    private final List<PointRankInfo>       data = new ArrayList<>();
    LoadingPopupView loadingPopup;
    BasePopupView    popupView;
    int              pageIndex  = 1;
    int              pageSize   = 30;
    boolean          isLoadMore = false;
    
    /**
     * Latest response, read by handler on every countdown tick for the period name and end time.
     */
    PointRankBean model;
    
    private final UserContract.Presenter      presenter = new UserPresenter<>(this);
    private       Timer                       timer;
    /**
     * Message 0 pushes the rows to the adapter and message 1 redraws the name and countdown; both,
     * and any other what value, end by stopping the refresh spinner and showing the content view.
     */
    private final Handler                     handler   = new Handler()                    {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && data.size() > 0) {
                if (adapter != null) {
                    // While the adapter is in LOADING or LOADING_END the rows are not handed over
                    // again; the adapter is only moved to LOADING_COMPLETE.
                    if (adapter.getLoadState() != adapter.LOADING && adapter.getLoadState() != adapter.LOADING_END) {
                        adapter.setDatas(data);
                    }
                    else {
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }
                    
                }
                else {
                    adapter.setDatas(data);
                }
            }
            
            if (msg.what == 1 && model != null) {
                bindingView.activityPointRankName.setText(model.getName());
                // The current time is rebuilt from Calendar fields without zero padding and parsed
                // with the same pattern as the end time, so both Date values come from one
                // formatter.
                SimpleDateFormat sdf   = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar         calen = Calendar.getInstance();
                int              year  = calen.get(Calendar.YEAR);
                int              moth  = calen.get(Calendar.MONTH) + 1;
                int              day   = calen.get(Calendar.DAY_OF_MONTH);
                
                int hour   = calen.get(Calendar.HOUR_OF_DAY);
                int minute = calen.get(Calendar.MINUTE);
                int second = calen.get(Calendar.SECOND);
                
                String now = year + "-" + moth + "-" + day + " " + hour + ":" + minute + ":" +
                    second;
                try {
                    Date nowTime = sdf.parse(now);
                    // model.getTime() must match yyyy-MM-dd HH:mm:ss; if either parse fails, the
                    // time text stays as it was for that tick.
                    Date endTime = sdf.parse(model.getTime());
                    // Remaining milliseconds; for 90061000 ms the steps below give 1 day, 1 hour,
                    // 1 minute and 1 second.
                    long time    = endTime.getTime() - nowTime.getTime();
                    if (time > 0) {
                        long ss  = (time / 1000 % 60);
                        long hh  = (time / 1000 / 60 / 60 % 24);
                        long mm  = (time / 1000 / 60 % 60);
                        long day1 = (time / 1000 / 60 / 60 / 24);
                        // Each part below 10 gets a leading zero, so that example prints as
                        // 01天01时01分01秒; days of 10 or more print unpadded.
                        bindingView.activityPointRankTime.setText(String.format(
                            "剩余时间:%s" + "天" + "%s" + "时" + "%s" + "分" + "%s" + "秒",
                            day1  < 10 ? "0" + day1 : (day1),
                            hh < 10 ? "0" + hh : (hh), mm < 10 ? "0" + mm : (mm),
                            ss < 10 ? "0" + ss : (ss)));
                    }
                    else {
                        // Once the end time is reached, the countdown text is replaced and the
                        // Timer is cancelled and cleared, so no further ticks arrive.
                        bindingView.activityPointRankTime.setText("活动已结束");
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        
                    }
                }
                catch (ParseException e) {
                
                }
            }
            // Runs for message 0, message 1 and every tick, so the spinner is stopped each second
            // while the Timer lives.
            bindingView.pointRankRef.setRefreshing(false);
            showContentView();
            
        }
    };
    /**
     * Used by OnFail only: it ends the refresh and shows the content view without touching the
     * list or the texts.
     */
    private final Handler                     handlerFail   = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            bindingView.pointRankRef.setRefreshing(false);
            showContentView();
        }
    };
    
    @Override
    protected ActivityPointRankBinding onCreateViewBinding() {
        return ActivityPointRankBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }
    
    @Override
    protected void initView() {
        setTitle("收益排行");
        init();
        // A refresh drops the old rows and restarts at page 1; init then builds a new adapter over
        // the emptied list.
        bindingView.pointRankRef.setOnRefreshListener(() -> {
            data.clear();
            pageIndex = 1;
            init();
        });
    }
    
    private void init() {
        presenter.getPointRank(pageIndex, pageSize);
        adapter = new RecyclerAdapter<PointRankInfo>(data, getApplicationContext(), R.layout.point_rank_item) {
            @Override
            public void bindView(@NonNull RecyclerView.ViewHolder holder, PointRankInfo data) {
                RecylerHolder myHolder = (RecylerHolder) holder;
                myHolder.setImageLoader(new GlideImageLoader());
                // The rank column shows the row's id, and ids 1, 2 and 3 get red, orange and
                // yellow text.
                myHolder.setText(R.id.pointRankSort, String.valueOf(data.getId()));
                myHolder.setText(R.id.pointRankNickName, data.getNickName());
                myHolder.setText(R.id.pointRankMoney, String.valueOf(data.getMoney()));
                myHolder.setImageResourceCircle(R.id.pointRankHead, data.getHeadImg());
                if (data.getId() == 1) {
                    myHolder.setTextColor(R.id.pointRankSort, getResources().getColor(R.color.red));
                }
                
                if (data.getId() == 2) {
                    myHolder.setTextColor(R.id.pointRankSort,
                        getResources().getColor(R.color.orange));
                }
                
                if (data.getId() == 3) {
                    myHolder.setTextColor(R.id.pointRankSort,
                        getResources().getColor(R.color.text_yellow));
                }
                
                
            }
            
            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {
            
            }
        };
        
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        bindingView.activityPointRankList.setLayoutManager(manager);
        bindingView.activityPointRankList.setAdapter(adapter);
    }
    
    @Override
    public void OnError(Throwable e) {
    
    }
    
    @Override
    public void ShowLoading(String tips) {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this).dismissOnBackPressed(false).isLightNavigationBar(true).isViewMode(true).asLoading(tips).show();
        }
        else {
            loadingPopup.show();
        }
    }
    
    @Override
    public void HideLoading() {
        // runOnUiThread lets this be called from any thread; nulling the field makes the next
        // ShowLoading build a new popup.
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }
    
    @Override
    public void OnSuccess(Object object) {
        // object must be a PointRankBean; its rows are appended after those already held.
        model = (PointRankBean) object;
        data.addAll(model.getLists());
        isLoadMore = model.getPage() == pageIndex;
        // Message 0 refreshes the list and message 1 draws the name and countdown right away,
        // before any Timer tick.
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(1);
        String tip = "";
        if (!model.isOver()) {
            // stop the countdown left over from an earlier load
            if (timer != null) {
                timer.cancel();
            }
            // The Timer fires at once and then every 1000 ms, each time posting message 1 so the
            // countdown redraws on the handler's thread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                    Log.d(TAG, "run: ");
                }
            }, 0, 1000);
        }
        else {
            tip = "本期活动已结束，";
        }
        
        // The tip begins with an ended-period prefix when the period is over, then adds the rank
        // when getIndex is above 0; an ended period with index 5 gives the prefix plus the
        // congratulation naming rank 5.
        if (model.getIndex() > 0) {
            tip += "恭喜您已上榜，当前排名" + (model.getIndex());
        }
        else if (model.isOver()) {
            tip += "很遗憾您未上榜，下期请再接再厉！";
        }
        else {
            tip += "您目前暂未上榜！请再接再厉";
        }
        
        // A notice dialog with the tip, destroyed on dismiss; its callbacks are empty, so closing
        // it changes no state.
        popupView = new XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm("提示", tip, "", "确认", null, () -> {
        
        }, true);
        popupView.show();
        
        HideLoading();
    }
    
    @Override
    public void OnFail(Object object) {
        // Stops the refresh spinner through handlerFail, hides the loading popup and shows object,
        // which must be a String, as an error toast.
        handlerFail.sendEmptyMessage(0);
        HideLoading();
        ToastUtil.ErrorToast((String) object);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread from posting ticks to handler after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

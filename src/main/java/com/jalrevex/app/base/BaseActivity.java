/*
 * Base for activities that place a subclass's view binding inside a shared layout with a toolbar,
 * a title and a loading animation. onCreate locks portrait orientation, inflates the base layout
 * and asks the subclass for its binding. It then adds that binding full size to the container,
 * sets the window content, inflates the loading stub, sets up the toolbar and calls initView last.
 * showLoading and showContentView switch visibility between the loading view and the content.
 * Login token and user info are read from the App instance.
 */
package com.jalrevex.app.base;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.databinding.ActivityBaseBinding;
import com.jalrevex.app.entity.LoginInfo;
import com.jalrevex.app.entity.Token;
import com.jalrevex.app.entity.UserInfo;

public abstract class BaseActivity<SV extends ViewBinding> extends AppCompatActivity  {
    private static final String TAG = "BaseActivity";
    /**
     * 基类布局
     */
    protected ActivityBaseBinding mBaseBinding;
    /**
     * 子布局
     */
    protected SV bindingView;

    /**
     * 加载loading
     */
    private View loadingView;
    private AnimationDrawable mAnimationDrawable;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖屏适配
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mBaseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // Called before any layout work and before initView; subclasses must return a non-null
        // binding, since getRoot is called on it next.
        bindingView= onCreateViewBinding();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(lp);
        // 将子类布局添加到基类内容区域
        RelativeLayout container_activity = mBaseBinding.getRoot().findViewById(R.id.container_activity);
        container_activity.addView(bindingView.getRoot());
        // 将基类布局作为内容布局，展示到Activity中
        getWindow().setContentView(mBaseBinding.getRoot());
        ViewStub vs_loading = findViewById(R.id.vs_loading);
        loadingView = vs_loading.inflate();
        ImageView img_progress = loadingView.findViewById(R.id.img_progress);
        Drawable drawable = img_progress.getDrawable();
        // The cast requires img_progress to hold an AnimationDrawable, otherwise onCreate throws
        // ClassCastException. Because the stub is inflated here, loadingView is set for the
        // activity's whole life.
        mAnimationDrawable = (AnimationDrawable) drawable;
        setToolBar(mBaseBinding.toolBar);
        // Runs last, so subclasses can use bindingView, the toolbar and the loading view inside
        // initView.
        initView();
    }

    /**
     * Writes to the custom title TextView; the action bar's own title is hidden in setToolBar.
     */
    @Override
    public void setTitle(CharSequence title) {
        mBaseBinding.toolBarTitle.setText(title);
    }

    public void setBarStyle(int popupTheme){
        mBaseBinding.toolBar.setPopupTheme(popupTheme);
    }
    /**
     * 设置ToolBar
     */
    protected void setToolBar(Toolbar toolBar) {
        setSupportActionBar(toolBar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            //不显示自定标题
            actionBar.setDisplayShowTitleEnabled(false);
            //给左上角图标的左边加上一个返回的图标
            actionBar.setDisplayHomeAsUpEnabled(true);
            //设置默认LOGO图标，为箭头返回图标
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        // The back arrow uses supportFinishAfterTransition so shared-element return transitions
        // can play before finishing.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });
    }

    /**
     * 没有标题栏
     */
    protected void setNoToolBar() {
        mBaseBinding.toolBar.setVisibility(View.GONE);
    }

    /**
     * 不带标题
     */
    protected void setNoTitle() {
        mBaseBinding.toolBarTitle.setText("");
    }

    /**
     * Hides the content with GONE while loading shows; showContentView reverses each step.
     */
    protected void showLoading() {
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
        if (bindingView.getRoot().getVisibility() != View.GONE) {
            bindingView.getRoot().setVisibility(View.GONE);
        }
    }

    protected void showContentView() {
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
        if (mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        if (bindingView.getRoot().getVisibility() != View.VISIBLE) {
            bindingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    protected abstract SV onCreateViewBinding();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract void initView();

    /**
     * Every options item, including the home/up arrow, finishes the activity before super runs, so
     * a subclass with its own menu items must override this.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cast requires the manifest's application class to be App.
     */
    protected Token getLoginInfo() {
        return ((App)getApplication()).getLoginInfo();
    }

    protected UserInfo getUserInfo() {
        return ((App)getApplication()).getUserInfo();
    }


}

/*
 * Base for fragments that nest a subclass's view binding inside fragment_base, a layout with a
 * title and a loading stub. onCreateView inflates the base layout and adds the binding full size
 * into its container. It then styles the app name as the title (named font family, bg_blue color,
 * 30dp, bold), and onViewCreated calls initView. The loading view is inflated from its stub only
 * when first needed: showLoading hides the content, showLoading2 leaves it visible, and
 * hideLoading and showContentView undo them.
 */
package com.jalrevex.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.entity.Token;
import com.jalrevex.app.entity.UserInfo;

public abstract class BaseFragment<SV extends ViewBinding> extends Fragment  {
    private static final String TAG = "BaseFragment";
    protected SV bindingView;
    private View loadingView;
    private AnimationDrawable mAnimationDrawable;
    private Handler handler;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always hosted by an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, null);
        // The subclass receives the real container, but its root gets new layout params below, so
        // it fills the base container whatever it declares.
        bindingView = onCreateViewBinding(inflater,container);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(lp);
         RelativeLayout container_fragment = view.findViewById(R.id.container);
        container_fragment.addView(bindingView.getRoot());

        String name=getString(R.string.app_name);




        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
        TypefaceSpan typefaceSpan = new TypefaceSpan("PingFangSC-Semibold");
        spannableStringBuilder.setSpan(typefaceSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_blue)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The true flag makes 30 a dp value, not pixels; all four spans cover the whole name.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(30, true), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable image = getResources().getDrawable(R.drawable.mainlogo_right);
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());

        TextView fragment_base_title = view.findViewById(R.id.fragment_base_title);
        fragment_base_title.setText(spannableStringBuilder);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
    /**
     * 初始化布局
     */
    protected abstract int setLayout();

    protected abstract SV onCreateViewBinding(LayoutInflater inflater, ViewGroup container);
    protected void setHandler(Handler handler) {
        this.handler = handler;
    }

    protected abstract void initView();

    /**
     * Only valid after onCreateView returned a view; before that getView() is null and this
     * throws.
     */
    protected <T extends View> T getView(int id) {
        return getView().findViewById(id);
    }


    /**
     * The stub can be inflated only once; afterwards it is gone from the hierarchy, the lookup
     * returns null, and the earlier loadingView and animation are reused.
     */
    protected void showLoading() {
        ViewStub vs_loading = getView(R.id.vs_loading_fragment);
        if(vs_loading!=null){
            loadingView = vs_loading.inflate();
            ImageView img_progress = loadingView.findViewById(R.id.img_progress);
            Drawable drawable = img_progress.getDrawable();
            mAnimationDrawable = (AnimationDrawable) drawable;
        }
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (mAnimationDrawable!=null && !mAnimationDrawable.isRunning()) {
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
        if (mAnimationDrawable!=null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        if (bindingView.getRoot().getVisibility() != View.VISIBLE) {
            bindingView.getRoot().setVisibility(View.VISIBLE);
        }
    }
    private Activity activity;

    private Dialog alertDialog;

    /**
     * Same lazy inflation as showLoading, but the content stays visible; pair it with hideLoading.
     */
    protected void showLoading2() {
        ViewStub vs_loading = getView(R.id.vs_loading_fragment);
        if(vs_loading!=null){
            loadingView = vs_loading.inflate();
            ImageView img_progress = loadingView.findViewById(R.id.img_progress);
            Drawable drawable = img_progress.getDrawable();
            mAnimationDrawable = (AnimationDrawable) drawable;
        }
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (mAnimationDrawable!=null && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }

    }

    protected void showLoading3() {
    }

    /**
     * Leaves the content's visibility untouched, unlike showContentView.
     */
    protected void hideLoading(){
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
        if (mAnimationDrawable!=null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * getActivity() is null when the fragment is detached, so call this only while attached.
     */
    protected Token getLoginInfo() {
        return ((App) getActivity().getApplication()).getLoginInfo();
    }

    protected UserInfo getUserInfo() {
        return ((App) getActivity().getApplication()).getUserInfo();
    }

}

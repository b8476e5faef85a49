/*
 * Product detail screen with its own toolbar, an image banner, a struck-through original price and
 * an icon above the order button. Any menu item, including the up arrow, closes it.
 */
package com.jalrevex.app.ui;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.jalrevex.app.R;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityCommodityInfoBinding;
import com.jalrevex.app.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CommodityInfoActivity extends BaseActivity<ActivityCommodityInfoBinding> {
    @Override
    protected void initView() {
        // The layout's own toolbar replaces the base one and shows the up arrow without a title.
        setNoToolBar();
        setSupportActionBar(bindingView.commodityToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 加载商品图片
        initBanner();
        // 加载原价
        initTitle();
        Drawable setting = getResources().getDrawable(R.drawable.tab_menu_channel);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to 100 by 80
        // pixels first.
        setting.setBounds(0, 0, 100, 80);
        bindingView.commodityBottomOrder.setCompoundDrawables(null,setting,null,null);
    }

    @Override
    protected ActivityCommodityInfoBinding onCreateViewBinding() {
        return ActivityCommodityInfoBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    private void initBanner() {
        List<String> urlList = new ArrayList<>();
        Banner banner = bindingView.commodityBanner;
        banner.setImageLoader(new GlideImageLoader());
        banner.buildDrawingCache(false);
        // The list is empty, so the banner starts with no images.
        banner.setImages(urlList);
        banner.start();
    }

    private void initTitle() {
        SpannableString commodityTitle = new SpannableString("原价:3000000.00");
        StrikethroughSpan strikeThroughSpan = new StrikethroughSpan();
        // The span covers characters 0 to 13, the whole 13-character label, so all of it is struck
        // through.
        commodityTitle.setSpan(strikeThroughSpan, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingView.commodityTitlePriceOld.setText(commodityTitle);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Finishes for any item, not only the home arrow.
        finish();
        return super.onOptionsItemSelected(item);
    }
}

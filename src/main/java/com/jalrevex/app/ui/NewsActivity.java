/*
 * Hosts five NewsFragment pages in a view pager with linked tabs, which initView builds before
 * onCreate picks the starting tab. The selectedpos extra is mapped onto the tabs in reversed
 * order, and any toolbar menu item closes the screen.
 */
package com.jalrevex.app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalrevex.app.adapter.MyFragmentPagerAdapter;
import com.jalrevex.app.databinding.ActivityNewsBinding;
import com.jalrevex.app.ui.fargments.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表页面
 */
public class NewsActivity extends AppCompatActivity {

    private static final String TAG = "NewsActivity";

    private ActivityNewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run first, because the tabs that getTabAt selects exist only after
        // setupWithViewPager in initView.
        initView();

        int selectedPos = -1;

        selectedPos=getIntent().getIntExtra("selectedpos",selectedPos);

        int selectPos = -1;

        // The tabs run from NewsFragment argument 5 down to 1, so incoming positions are reversed.
        // 0 opens tab 4 and 3 opens tab 1, while any other value, including the missing-extra
        // default -1, opens tab 0.
        switch (selectedPos){
            case 0:
                selectPos=4;
                break;
            case 1:
                selectPos=3;
                break;
            case 2:
                selectPos=2;
                break;
            case 3:
                selectPos=1;
                break;
            default:
                selectPos=0;
                break;
        }

        if (selectPos > -1) {
            binding.newsTab.getTabAt(selectPos).select();
        }
    }

    protected void initView() {
        setSupportActionBar(binding.newsToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        List<String> titles = new ArrayList<>(5);
        List<Fragment> fragmentList = new ArrayList<>(5);

        titles.add("热点");
        titles.add("公告");
        titles.add("新闻");
        titles.add("活动");
        titles.add("攻略");

        // Order must match titles: the first tab gets argument 5 and the last gets 1.
        fragmentList.add(NewsFragment.newInstance(false, 5));
        fragmentList.add(NewsFragment.newInstance(false, 4));
        fragmentList.add(NewsFragment.newInstance(false, 3));
        fragmentList.add(NewsFragment.newInstance(false, 2));
        fragmentList.add(NewsFragment.newInstance(false, 1));

        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titles);

        binding.newsVp.setAdapter(mAdapter);
        binding.newsVp.setOffscreenPageLimit(0);
        mAdapter.notifyDataSetChanged();
        // Creates the tabs from the pager's adapter, so it has to come after setAdapter.
        binding.newsTab.setupWithViewPager(binding.newsVp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the up arrow, finishes the activity.
        this.finish();
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Hosts five news tabs in a ViewPager, each a NewsFragment built with a different second argument,
 * and opens on the tab chosen by the "selectedpos" extra. initView sets up the toolbar, builds
 * titles and fragments in matching order and links the tab bar to the pager.
 */
package com.brirotix.app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brirotix.app.adapter.MyFragmentPagerAdapter;
import com.brirotix.app.databinding.ActivityNewsBinding;
import com.brirotix.app.ui.fargments.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends AppCompatActivity {

    private static final String TAG = "NewsActivity";

    private ActivityNewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before a tab is selected, since setupWithViewPager in initView creates the
        // tabs.
        initView();

        int selectedPos = getIntent().getIntExtra("selectedpos", -1);
        int i = 0;
        // Positions 0 to 3 map to tabs 4 down to 1; a missing extra (-1) or any other value leaves
        // i at 0, the first tab.
        switch (selectedPos) {
            case 0:
                i = 4;
                break;
            case 1:
                i = 3;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 1;
                break;
            default:
        }
        // i is never below 0 here, so a tab is selected in every case.
        if (i > -1)
            binding.newsTab.getTabAt(i).select();
    }

    protected void initView() {
        setSupportActionBar(binding.newsToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        List<String> tabTitle = new ArrayList<>(5);//初始化类似数组的长度
        List<Fragment> fragmentList = new ArrayList<>(5);//为Fragment准备的

        tabTitle.add("热点");
        tabTitle.add("公告");
        tabTitle.add("新闻");
        tabTitle.add("活动");
        tabTitle.add("攻略");

        // Tab n gets 5 − n, so with the mapping above selectedpos p opens a fragment built with p
        // + 1; for example, 0 opens tab 4, which is built with 1.
        fragmentList.add(NewsFragment.newInstance(false, 5));
        fragmentList.add(NewsFragment.newInstance(false, 4));
        fragmentList.add(NewsFragment.newInstance(false, 3));
        fragmentList.add(NewsFragment.newInstance(false, 2));
        fragmentList.add(NewsFragment.newInstance(false, 1));


        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitle);
        binding.newsVp.setAdapter(myFragmentPagerAdapter);
        // ViewPager raises values below 1 to 1, so neighbouring pages are still created.
        binding.newsVp.setOffscreenPageLimit(0);//预加载
        myFragmentPagerAdapter.notifyDataSetChanged();
        binding.newsTab.setupWithViewPager(binding.newsVp);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a game-binding screen that uses its own toolbar as the action bar. Tapping save hands a
 * result back to the caller and closes the screen, and selecting any options item, including the
 * up arrow, also closes it.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityBindGameBinding;

public class BindGameActivity  extends BaseActivity<ActivityBindGameBinding> {



    @Override
    protected void initView() {

        setNoToolBar();
        setSupportActionBar(bindingView.bindHeadToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        // Sets result code -1, which is Activity.RESULT_OK, with a fixed string under the "gn"
        // extra, so the caller gets it in its activity-result callback.
        bindingView.bindHeadSave.setOnClickListener(v -> {
            Intent gn = new Intent();
            gn.putExtra("gn","123222");
            setResult(-1,gn);
            finish();


        });




    }


    @Override
    protected ActivityBindGameBinding onCreateViewBinding() {
        return ActivityBindGameBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }




}

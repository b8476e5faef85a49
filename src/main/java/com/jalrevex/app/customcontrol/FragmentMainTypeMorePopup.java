/*
 * Binds its layout in onCreate, gives the list a four-column GridLayoutManager and attaches the
 * caller's adapter. The adapter therefore holds both the data and the click handling.
 */
package com.jalrevex.app.customcontrol;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.databinding.ViewFragmentMainTypeMoreBinding;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * MainFragment's "more" panel: every category in a four-column grid, opened below the more
 * button. The caller sets adapter before show(); its items report the chosen category and close
 * the popup.
 */
public class FragmentMainTypeMorePopup extends AttachPopupView {
    /**
     * Read only in onCreate. An adapter set after the popup is created is not attached, and with
     * none set the grid stays empty.
     */
    public RecyclerAdapter<String> adapter;

    public FragmentMainTypeMorePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_fragment_main_type_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewFragmentMainTypeMoreBinding binding = ViewFragmentMainTypeMoreBinding.bind(getPopupImplView());
        // With four columns, ten categories fill three rows of 4, 4 and 2.
        binding.fragmentMainTypeListMore.setLayoutManager(new GridLayoutManager(getContext(), 4));
        if (adapter != null) {
            // The category grid has no load-more footer.
            adapter.isShowFooter = false;
            binding.fragmentMainTypeListMore.setAdapter(adapter);
        }
    }
}

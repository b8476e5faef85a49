// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the drama home,
// a list of the catalogue; a tap tells the listener and opens the drama in the detail player.
package com.bytedance.sdk.djx.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.core.act.DJXDramaDetailActivity;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

public class DramaHomeFragment extends Fragment {
    DJXWidgetDramaHomeParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (params.showBackBtn) {
            TextView back = new TextView(requireContext());
            back.setText("返回");
            back.setOnClickListener(v -> requireActivity().finish());
            list.addView(back);
        }
        if (params.showPageTitle) {
            TextView title = new TextView(requireContext());
            title.setText("短剧");
            list.addView(title);
        }
        for (DJXDrama drama : DramaStore.get().recommended()) {
            TextView item = new TextView(requireContext());
            item.setText(drama.title + " · " + drama.type + " · " + drama.total + "集");
            item.setOnClickListener(v -> {
                if (params.listener != null) {
                    params.listener.onItemClick(drama, DramaStore.eventMap(drama, drama.index));
                }
                DJXDramaDetailActivity.open(requireContext(), DJXWidgetDramaDetailParams.obtain(drama.id, drama.index, params.detailConfig));
            });
            list.addView(item);
        }
        return scroll;
    }
}

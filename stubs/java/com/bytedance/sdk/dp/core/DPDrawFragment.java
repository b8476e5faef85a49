// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), which is not served here: the video feed,
// one video at a time; a tap moves on to the next (round again at the end).
package com.bytedance.sdk.dp.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;

import java.util.List;

/**
 * Shows each entry as plain white text on black and plays no video, unlike the content SDK's draw
 * feed, which plays the short videos themselves; params must be set before the view is created.
 */
public class DPDrawFragment extends Fragment {
    DPWidgetDrawParams params;
    private List<String> items;
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        items = DPVideoFeed.get().items();
        TextView text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setText(items.isEmpty() ? "暂无视频" : items.get(0));
        text.setOnClickListener(v -> {
            if (!items.isEmpty()) {
                position++;
                text.setText(items.get(position % items.size()));
            }
        });
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (!params.hideClose) {
            TextView close = new TextView(requireContext());
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> {
                if (params.closeListener != null) {
                    params.closeListener.onClick(v);
                }
            });
            root.addView(close);
        }
        return root;
    }
}

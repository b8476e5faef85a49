// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the draw feed.
// It plays the first episode of one drama after another (most favourited first, round again at
// the end); a tap on the title moves on to the next item, "看全集" opens the drama in the detail
// player under the feed's detail config.
package com.bytedance.sdk.djx.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.core.act.DJXDramaDetailActivity;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DramaDrawFragment extends PlayerFragment {
    private static final IDJXDrawListener NO_LISTENER = new IDJXDrawListener() {
    };

    DJXWidgetDrawParams params;
    private List<DJXDrama> feed;
    private int position;
    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(v -> next());
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView more = new TextView(requireContext());
        more.setText("看全集");
        more.setGravity(Gravity.CENTER);
        more.setTextColor(Color.WHITE);
        more.setOnClickListener(v -> {
            if (feed != null && !feed.isEmpty()) {
                DJXDramaDetailActivity.open(requireContext(), DJXWidgetDramaDetailParams.obtain(current().id, 1, params.detailConfig));
            }
        });
        root.addView(more, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listener().onDJXRequestStart(null);
        feed = DramaStore.get().recommended();
        if (feed.isEmpty()) {
            listener().onDJXRequestFail(-5, "no dramas", null);
        } else {
            List<Map<String, Object>> items = new ArrayList<>();
            for (DJXDrama drama : feed) {
                items.add(DramaStore.eventMap(drama, 1));
            }
            listener().onDJXRequestSuccess(items);
        }
        return root;
    }

    private IDJXDrawListener listener() {
        return params.listener == null ? NO_LISTENER : params.listener;
    }

    private DJXDrama current() {
        return feed.get(position % feed.size());
    }

    @Override
    void onFirstShow() {
        if (!feed.isEmpty()) {
            show(position);
        }
    }

    private void show(int pos) {
        position = pos;
        Map<String, Object> map = DramaStore.eventMap(current(), 1);
        listener().onDJXPageChange(pos, map);
        text.setText(current().title + "\n第1集");
        listener().onDJXVideoPlay(map);
        startEpisode();
    }

    /** A swipe to the next item. */
    private void next() {
        if (feed.isEmpty() || !isOnScreen()) {
            return;
        }
        stopEpisode();
        show(position + 1);
    }

    @Override
    void onEpisodeEnd() {
        text.setText(current().title + "\n播放完毕，点击看下一部");
        listener().onDJXVideoCompletion(DramaStore.eventMap(current(), 1));
    }

    @Override
    void onPauseEvent() {
        listener().onDJXVideoPause(DramaStore.eventMap(current(), 1));
    }

    @Override
    void onContinueEvent() {
        listener().onDJXVideoContinue(DramaStore.eventMap(current(), 1));
    }
}

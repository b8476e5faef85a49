// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the detail
// player. It plays the episodes in turn from the requested one; at an episode beyond the free
// count that is not unlocked it stops and asks the config's unlock listener (unlockFlowStart,
// then showCustomAd after onConfirm); a verified ad result unlocks lockSet episodes and playback
// goes on. A tap on a locked episode asks again.
package com.bytedance.sdk.djx.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Map;

public class DramaDetailFragment extends PlayerFragment {
    private static final IDJXDramaListener NO_LISTENER = new IDJXDramaListener() {
    };
    private static final IDJXAdListener NO_AD_LISTENER = new IDJXAdListener() {
    };

    DJXWidgetDramaDetailParams params;
    private DJXDrama drama;
    private int episode;
    private boolean waitingUnlock;
    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.BLACK);
        text.setOnClickListener(v -> {
            if (waitingUnlock) {
                askUnlock();
            }
        });
        drama = DramaStore.get().find(params.id);
        if (drama == null) {
            text.setText("短剧不存在");
            listener().onDJXRequestFail(-4, "no drama " + params.id, null);
        } else {
            episode = Math.max(1, Math.min(params.index, drama.total));
            text.setText(drama.title);
        }
        return text;
    }

    private IDJXDramaListener listener() {
        IDJXDramaListener l = params.detailConfig == null ? null : params.detailConfig.getListener();
        return l == null ? NO_LISTENER : l;
    }

    private IDJXAdListener adListener() {
        IDJXAdListener l = params.detailConfig == null ? null : params.detailConfig.getAdListener();
        return l == null ? NO_AD_LISTENER : l;
    }

    private int freeSet() {
        return params.detailConfig == null ? drama.total : params.detailConfig.getFreeSet();
    }

    @Override
    void onFirstShow() {
        if (drama != null) {
            play(episode);
        }
    }

    private void play(int ep) {
        episode = ep;
        Map<String, Object> map = DramaStore.eventMap(drama, ep);
        if (DramaStore.get().isLocked(drama.id, ep, freeSet())) {
            waitingUnlock = true;
            text.setText(drama.title + "\n第" + ep + "集 未解锁，点击解锁");
            listener().onRewardDialogShow(map);
            askUnlock();
            return;
        }
        waitingUnlock = false;
        text.setText(drama.title + "\n第" + ep + "集 / 共" + drama.total + "集");
        DramaStore.get().recordHistory(drama, ep);
        listener().onDJXVideoPlay(map);
        startEpisode();
    }

    @Override
    void onEpisodeEnd() {
        listener().onDJXVideoCompletion(DramaStore.eventMap(drama, episode));
        if (episode < drama.total) {
            listener().onDJXPageChange(episode, DramaStore.eventMap(drama, episode + 1));
            play(episode + 1);
        } else {
            text.setText(drama.title + "\n已全部播完");
            listener().onDJXVideoOver(DramaStore.eventMap(drama, episode));
        }
    }

    @Override
    void onPauseEvent() {
        listener().onDJXVideoPause(DramaStore.eventMap(drama, episode));
    }

    @Override
    void onContinueEvent() {
        listener().onDJXVideoContinue(DramaStore.eventMap(drama, episode));
    }

    private void askUnlock() {
        IDJXDramaUnlockListener unlockListener = params.detailConfig == null ? null : params.detailConfig.getUnlockListener();
        if (unlockListener == null) {
            return;
        }
        int ep = episode;
        unlockListener.unlockFlowStart(drama, info -> handler.post(() -> onConfirm(unlockListener, ep, info)), DramaStore.eventMap(drama, ep));
    }

    private void onConfirm(IDJXDramaUnlockListener unlockListener, int ep, DJXDramaUnlockInfo info) {
        if (info == null || info.cancelUnlock) {
            unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.UNLOCK_CANCEL, DramaStore.eventMap(drama, ep));
            return;
        }
        unlockListener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String cpm) {
                handler.post(() -> {
                    Map<String, Object> map = DramaStore.eventMap(drama, ep);
                    map.put("cpm", cpm);
                    adListener().onDJXAdShow(map);
                });
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                handler.post(() -> onAdResult(unlockListener, ep, info, result));
            }
        });
    }

    private void onAdResult(IDJXDramaUnlockListener unlockListener, int ep, DJXDramaUnlockInfo info, DJXRewardAdResult result) {
        boolean verified = result != null && result.isVerify();
        Map<String, Object> map = DramaStore.eventMap(drama, ep);
        map.put("is_verify", verified);
        adListener().onRewardVerify(map);
        if (!verified) {
            unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.AD_NOT_VERIFY, DramaStore.eventMap(drama, ep));
            if (waitingUnlock && episode == ep) {
                text.setText(drama.title + "\n第" + ep + "集 解锁失败，点击重试");
            }
            return;
        }
        DramaStore.get().unlock(drama.id, ep, Math.max(1, info.lockSet), drama.total);
        unlockListener.unlockFlowEnd(drama, null, DramaStore.eventMap(drama, ep));
        if (waitingUnlock && episode == ep) {
            if (isOnScreen()) {
                play(ep);
            } else {
                restartWhenShown();
            }
        }
    }

    @Override
    public void onDestroy() {
        stopEpisode();
        listener().onDJXClose();
        super.onDestroy();
    }
}

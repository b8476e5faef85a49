// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: events of the
// draw feed. Maps carry drama_id, title, index (episode) and total.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDrawListener {
    public void onDJXRefreshFinish() {
    }

    public void onDJXSeekTo(int position, long time) {
    }

    /** Moved to another item of the feed; position is 0-based and keeps growing. */
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    public void onDJXVideoOver(Map<String, Object> map) {
    }

    public void onDJXClose() {
    }

    public void onDJXReportResult(boolean isSucceed, Map<String, Object> map) {
    }

    public void onDJXRequestStart(Map<String, Object> map) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onChannelTabChange(int channelType) {
    }

    public void onDurationChange(long current) {
    }

    public View createCustomView(ViewGroup container, Map<String, Object> map) {
        return null;
    }
}

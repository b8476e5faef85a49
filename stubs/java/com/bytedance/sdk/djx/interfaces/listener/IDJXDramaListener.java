// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: events of the
// detail player. Maps carry drama_id, title, index (episode, 1-based) and total.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXClose() {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    /** All episodes played. */
    public void onDJXVideoOver(Map<String, Object> map) {
    }

    /** The player stopped at a locked episode and asks for an unlock. */
    public void onRewardDialogShow(Map<String, Object> map) {
    }

    public void onUnlockDialogAction(String action, Map<String, Object> map) {
    }

    public void onDJXRequestStart(Map<String, Object> map) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    /** Moved to another episode; position is 0-based. */
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXSeekTo(int position, long time) {
    }

    public View createCustomView(ViewGroup container, Map<String, Object> map) {
        return null;
    }

    public void onDurationChange(long current) {
    }

    public void onDramaSwitch(Map<String, Object> map) {
    }

    public void onDramaGalleryShow(Map<String, Object> map) {
    }

    public void onDramaGalleryClick(Map<String, Object> map) {
    }
}

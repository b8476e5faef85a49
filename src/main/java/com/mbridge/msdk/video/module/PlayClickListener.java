package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.ViewClickListener;

final class PlayClickListener extends ViewClickListener {
    final MBridgeVideoView videoView;

    PlayClickListener(MBridgeVideoView videoView) {
        this.videoView = videoView;
    }

    // Forwards a click on the play control to the owning video view.
    @Override
    protected final void onPlayClick(View view) {
        // The clicked view argument is ignored; every click sends this same event name.
        videoView.handlePlayButtonEvent("video_play_click");
    }
}

// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the playback
// clock shared by the detail player and the draw feed. An "episode" plays for EPISODE_MS while
// the fragment is resumed and not hidden; pause and continue follow the fragment.
package com.bytedance.sdk.djx.core;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

abstract class PlayerFragment extends Fragment {
    static final long EPISODE_MS = 500;

    final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = () -> {
        playing = false;
        onEpisodeEnd();
    };
    private boolean started;
    private boolean playing;
    private boolean paused;

    /** The player is on screen for the first time (or again after restartWhenShown). */
    abstract void onFirstShow();

    abstract void onPauseEvent();

    abstract void onContinueEvent();

    abstract void onEpisodeEnd();

    /** Starts the clock of the current episode. */
    final void startEpisode() {
        handler.removeCallbacks(completion);
        playing = true;
        paused = false;
        handler.postDelayed(completion, EPISODE_MS);
    }

    /** Drops the current episode without an event. */
    final void stopEpisode() {
        handler.removeCallbacks(completion);
        playing = false;
        paused = false;
    }

    /** Calls onFirstShow again the next time the player is on screen. */
    final void restartWhenShown() {
        started = false;
    }

    final boolean isOnScreen() {
        return isResumed() && !isHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hide();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void show() {
        if (!started) {
            started = true;
            onFirstShow();
        } else if (paused) {
            paused = false;
            playing = true;
            onContinueEvent();
            handler.postDelayed(completion, EPISODE_MS);
        }
    }

    private void hide() {
        if (playing) {
            handler.removeCallbacks(completion);
            playing = false;
            paused = true;
            onPauseEvent();
        }
    }
}

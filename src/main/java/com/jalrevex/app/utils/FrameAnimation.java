/*
 * Runs the frames by chaining delayed posts on one main-looper Handler: each play call shows a
 * frame and posts the step to the next. released is checked before every step, and release() also
 * clears the Handler's queue, so no chain survives it.
 */
package com.jalrevex.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Frame-by-frame animation on an ImageView's background. It starts by itself right after it is
 * built (the first frame is posted, so a listener set straight after the constructor sees the first
 * start) and runs on the main looper, showing each drawable id for duration ms. Every pass begins
 * with onAnimationStart; at the end of a pass a repeating animation calls onAnimationRepeat and
 * starts over, a single one calls onAnimationEnd and stops on its last frame. release() stops it
 * for good.
 */
public class FrameAnimation {
    private final ImageView imageView;
    private final int[] frameRes;
    private final int duration;
    private final boolean isRepeat;
    /**
     * Holds every pending step, which is why release() can remove them all with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationListener animationListener;
    private boolean released = false;

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        this.imageView = imageView;
        this.frameRes = frameRes;
        this.duration = duration;
        this.isRepeat = isRepeat;
        // The first frame is drawn on the main thread even if the object is built elsewhere.
        handler.post(() -> play(0));
    }

    /**
     * May be set or replaced at any time; each step reads the current listener.
     */
    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Stops the animation; no frame or callback follows, even from a callback that is running.
     */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Example: three frames with duration 100 show at 0, 100 and 200 ms, and at 300 ms the pass
     * repeats or ends.
     */
    private void play(final int index) {
        if (released) {
            return;
        }
        // Runs only at index 0, so once per pass, right after onAnimationRepeat on a repeating
        // animation.
        if (index == 0 && animationListener != null) {
            animationListener.onAnimationStart();
            // The listener may have released the animation.
            if (released) {
                return;
            }
        }
        // frameRes must hold at least one id, because index 0 is always read.
        imageView.setBackgroundResource(frameRes[index]);
        handler.postDelayed(() -> {
            if (released) {
                return;
            }
            if (index < frameRes.length - 1) {
                play(index + 1);
            } else if (isRepeat) {
                if (animationListener != null) {
                    animationListener.onAnimationRepeat();
                }
                play(0);
            } else if (animationListener != null) {
                animationListener.onAnimationEnd();
            }
        }, duration);
    }

    /**
     * Callbacks run on the main thread. onAnimationPause belongs to the listener contract, but this
     * class has no pause of its own and never calls it.
     */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}

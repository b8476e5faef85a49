/*
 * Sets a factory once in the constructor, from which TextSwitcher builds its two TextViews. Each
 * setText fills the hidden view and swaps the two with the slide animations.
 */
package com.jalrevex.app.customcontrol;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * A TextSwitcher for one-line notices that makes its own TextViews, so setText works without a
 * factory from the caller. A new text slides in from below while the old one slides out at the top.
 */
public class MyTextSwitcher extends TextSwitcher {

    public MyTextSwitcher(Context context) {
        // Chains to the two-argument constructor, so the factory and animations are set for every
        // way the view is made.
        this(context, null);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be in place before any setText, which is why it is set here. Each view
        // shows one line, ellipsized at the end, at 14sp.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(0xFF333333);
            return textView;
        });
        // Y values are fractions of the view's own height: the new text moves from one height
        // below into place, and the old text moves from its place to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Both slides take 300 ms, so they run in step.
        animation.setDuration(300);
        return animation;
    }
}

/*
 * Keeps maxTextSize as the ceiling and reruns fit whenever the width, the text or the requested
 * size changes. fit measures the text with a copy of the view's paint and steps the size down
 * until the text fits. It applies the result through super.setTextSize, so the shrunk size never
 * overwrites the ceiling.
 */
package com.jalrevex.app.customcontrol;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shrinks its text, one pixel at a time down to 1px, until the text fits the
 * view's width on one line. The size set in the layout or with setTextSize is the largest it uses.
 */
public class AutoFitTextView extends AppCompatTextView {
    private float maxTextSize;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super, so it holds the size from the layout or style, in pixels.
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // getTextSize returns pixels, so the ceiling is in px whatever unit was passed.
        maxTextSize = getTextSize();
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change matters, since fit never looks at the height.
        if (w != oldw) {
            fit(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    private void fit(int width) {
        // Runs from TextView's constructor too, before maxTextSize is known; nothing to fit then.
        if (width <= 0 || maxTextSize <= 0) {
            return;
        }
        float available = width - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();
        // Sizes are tried on a copy, so the shown text is not resized until the final size is
        // chosen.
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // For example, with a 40 px ceiling, text measuring 300 px at that size and 240 px of
        // room, the size steps down to about 32 px. The size > 1 test stops the loop at 1 px even
        // if the text still overflows.
        while (paint.measureText(text) > available && size > 1.0F) {
            size--;
            paint.setTextSize(size);
        }
        // An unchanged size is not set again, which avoids a needless relayout.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

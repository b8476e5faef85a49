// Replacement for the WheelPicker library (com.aigestudio.wheelpicker), which no registry serves.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items drawn on a canvas. Dragging scrolls it and it settles on the item
 * nearest the middle row; a tap on a row selects that row. getCurrentItemPosition() is the index of
 * the item in the middle row.
 */
public class WheelPicker extends View {
    public static final int ALIGN_CENTER = 0, ALIGN_LEFT = 1, ALIGN_RIGHT = 2;
    /**
     * Fixed at five rows in this stub, whereas the library lets callers set the visible item count
     * with setVisibleItemCount.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final int itemHeight;
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF333333;
    private int indicatorColor = 0xFFEE3333;
    private int indicatorSize;
    private boolean hasCurtain;
    private int curtainColor = 0x88FFFFFF;
    private boolean isAtmospheric;
    private boolean isCurved;
    private int itemAlign = ALIGN_CENTER;
    private int currentItemPosition;
    /** How far the wheel is turned, in pixels; item i is in the middle row at i * itemHeight. */
    private float scrollY;
    private float downY, lastY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no custom attributes from attrs and fixes the text at 18sp, whereas the
     * library reads its wheel_ XML attributes here.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        itemHeight = (int) (textPaint.getTextSize() * 2.2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<?> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        if (currentItemPosition >= this.data.size()) {
            currentItemPosition = Math.max(0, this.data.size() - 1);
        }
        scrollY = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** Thickness in pixels of the two lines around the middle row; 0 draws none. */
    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    /** A band filled with the curtain colour behind the middle row. */
    public void setCurtain(boolean hasCurtain) {
        this.hasCurtain = hasCurtain;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    /** Items fade out towards the top and bottom. */
    public void setAtmospheric(boolean isAtmospheric) {
        this.isAtmospheric = isAtmospheric;
        invalidate();
    }

    /** Items are squeezed towards the top and bottom, like rows on a turning drum. */
    public void setCurved(boolean isCurved) {
        this.isCurved = isCurved;
        invalidate();
    }

    public void setItemAlign(int align) {
        itemAlign = align;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = centerY();
        float half = itemHeight / 2f;
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        if (hasCurtain) {
            paint.setColor(curtainColor);
            canvas.drawRect(left, centerY - half, right, centerY + half, paint);
        }
        float x;
        if (itemAlign == ALIGN_LEFT) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            x = left;
        } else if (itemAlign == ALIGN_RIGHT) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            x = right;
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
            x = (left + right) / 2f;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float reach = centerY - getPaddingTop() + half;
        int middle = Math.round(scrollY / itemHeight);
        for (int i = 0; i < data.size(); i++) {
            float dy = i * itemHeight - scrollY;
            if (Math.abs(dy) > reach) {
                continue;
            }
            float ratio = Math.min(1f, Math.abs(dy) / reach);
            float y = centerY + dy;
            textPaint.setColor(i == middle ? selectedTextColor : textColor);
            if (isAtmospheric) {
                textPaint.setAlpha((int) (255 * (1f - 0.8f * ratio)));
            }
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.save();
            if (isCurved) {
                canvas.scale(1f, (float) Math.cos(ratio * Math.PI / 2.5), x, y);
            }
            canvas.drawText(String.valueOf(data.get(i)), x, baseline, textPaint);
            canvas.restore();
        }
        if (indicatorSize > 0) {
            paint.setColor(indicatorColor);
            canvas.drawRect(left, centerY - half - indicatorSize / 2f, right, centerY - half + indicatorSize / 2f, paint);
            canvas.drawRect(left, centerY + half - indicatorSize / 2f, right, centerY + half + indicatorSize / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollY = clamp(scrollY - (event.getY() - lastY));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            // Release snaps to the nearest row with no fling and notifies no listener, whereas the
            // library flings with a Scroller and reports the selection through
            // OnItemSelectedListener.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    select(Math.round(scrollY / itemHeight));
                } else {
                    // A tap picks the row under the finger.
                    select(Math.round((scrollY + event.getY() - centerY()) / itemHeight));
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                select(Math.round(scrollY / itemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float clamp(float y) {
        return Math.max(0, Math.min(y, (data.size() - 1) * itemHeight));
    }

    private void select(int position) {
        currentItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollY = currentItemPosition * itemHeight;
        invalidate();
    }
}

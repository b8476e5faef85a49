// Replacement for the StepsView library (wking.views.steps), which no registry serves.
package wking.views.steps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of step points joined by a line, each point with its label from setSteps above it and its
 * label from setSteps2 below it. Steps before the current position are drawn as completed in the
 * progress colour, the current one in the current colour, later ones in the steps colour. Each
 * step owns an equal share of the width; a tap inside a share reports that step's index.
 */
public class StepsView extends View {

    public enum AnimationType {
        None
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] steps = new String[0];
    private String[] steps2 = new String[0];
    private OnItemClickListener itemClickListener;
    private int stepPadding;
    private AnimationType animationType = AnimationType.None;
    private int textMarginTop;
    private int stepsColor = 0xFFBEBEBE;
    private int progressColor = 0xFFFD443C;
    private int currentColor = 0xFFFF0000;
    private int animationColor = 0xFFFFFFFF;
    private int textMaxLine = 1;
    private int currentPosition;
    private float lineHeight;
    private float circleRadius;

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineHeight = dp(1);
        circleRadius = dp(6);
        stepPadding = (int) dp(60);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Labels drawn above the points; their count is the number of steps. */
    public StepsView setSteps(String[] steps) {
        this.steps = steps != null ? steps : new String[0];
        return this;
    }

    /** Labels drawn below the points, matched to the steps by index. */
    public StepsView setSteps2(String[] steps2) {
        this.steps2 = steps2 != null ? steps2 : new String[0];
        return this;
    }

    public StepsView setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /** Distance in pixels between two points when the view's width is wrap_content. */
    public StepsView setStepPadding(int stepPadding) {
        this.stepPadding = stepPadding;
        return this;
    }

    public StepsView setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        return this;
    }

    /** Distance in pixels from the top edge to the labels above the points. */
    public StepsView setTextMarginTop(int textMarginTop) {
        this.textMarginTop = textMarginTop;
        return this;
    }

    /** Colour of the points, lines and labels not reached yet. */
    public StepsView setStepsColor(int color) {
        this.stepsColor = color;
        return this;
    }

    /** Colour of the completed points, labels and the line up to the current point. */
    public StepsView setProgressColor(int color) {
        this.progressColor = color;
        return this;
    }

    public StepsView setCurrentColor(int color) {
        this.currentColor = color;
        return this;
    }

    /** Colour of the dot inside the current point. */
    public StepsView setAnimationColor(int color) {
        this.animationColor = color;
        return this;
    }

    public StepsView setTextMaxLine(int maxLine) {
        this.textMaxLine = Math.max(1, maxLine);
        return this;
    }

    public StepsView setCurrentPosition(int position) {
        this.currentPosition = position;
        return this;
    }

    /** Line thickness in dp. */
    public StepsView setLineHeight(int lineHeight) {
        this.lineHeight = dp(lineHeight);
        return this;
    }

    /** Point radius in dp. */
    public StepsView setCircleRadius(int radius) {
        this.circleRadius = dp(radius);
        return this;
    }

    /** Label size in sp. */
    public StepsView setTextSize(int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        return this;
    }

    /** Applies everything set so far: measures again and redraws. */
    public void drawSteps() {
        requestLayout();
        invalidate();
    }

    private float lineSpacing() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float labelsHeight(String[] labels) {
        return labels.length > 0 ? lineSpacing() * textMaxLine : 0;
    }

    private float circleCenterY() {
        return getPaddingTop() + textMarginTop + labelsHeight(steps) + circleRadius + circleRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max(1, steps.length) * stepPadding + getPaddingLeft() + getPaddingRight();
        float height = circleCenterY() + circleRadius + circleRadius + labelsHeight(steps2) + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    private float cellWidth() {
        return steps.length == 0 ? 0 : (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) steps.length;
    }

    private int colorOf(int index) {
        if (index < currentPosition) {
            return progressColor;
        }
        return index == currentPosition ? currentColor : stepsColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.length;
        if (count == 0) {
            return;
        }
        float cell = cellWidth();
        float cy = circleCenterY();
        // Lines between neighbouring points, in the progress colour up to the current point.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count - 1; i++) {
            float x1 = getPaddingLeft() + cell * i + cell / 2f;
            float x2 = x1 + cell;
            paint.setColor(i < currentPosition ? progressColor : stepsColor);
            canvas.drawRect(x1, cy - lineHeight / 2f, x2, cy + lineHeight / 2f, paint);
        }
        float labelTop = getPaddingTop() + textMarginTop;
        float belowTop = cy + circleRadius * 2;
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            paint.setColor(colorOf(i));
            canvas.drawCircle(cx, cy, circleRadius, paint);
            if (i == currentPosition) {
                paint.setColor(animationColor);
                canvas.drawCircle(cx, cy, circleRadius / 2f, paint);
            }
            textPaint.setColor(colorOf(i));
            drawLabel(canvas, steps[i], cx, labelTop, cell);
            if (i < steps2.length) {
                drawLabel(canvas, steps2[i], cx, belowTop, cell);
            }
        }
    }

    /** Draws text centred on cx from top, broken to the cell width, at most textMaxLine lines. */
    private void drawLabel(Canvas canvas, String text, float cx, float top, float width) {
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top - fm.ascent;
        List<String> lines = new ArrayList<>();
        String rest = text;
        while (!rest.isEmpty() && lines.size() < textMaxLine) {
            if (lines.size() == textMaxLine - 1) {
                lines.add(TextUtils.ellipsize(rest, new android.text.TextPaint(textPaint), width,
                        TextUtils.TruncateAt.END).toString());
                break;
            }
            int n = Math.max(1, textPaint.breakText(rest, true, width, null));
            lines.add(rest.substring(0, n));
            rest = rest.substring(n);
        }
        for (String line : lines) {
            canvas.drawText(line, cx, baseline, textPaint);
            baseline += lineSpacing();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemClickListener == null || steps.length == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = (int) ((event.getX() - getPaddingLeft()) / cellWidth());
            index = Math.max(0, Math.min(index, steps.length - 1));
            performClick();
            itemClickListener.onItemClick(index);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

/*
 * Clips an ImageView's drawing to a rectangle with 12-pixel rounded corners. onLayout records the
 * current size, and onDraw builds a closed path from it, clips the canvas, then lets the image
 * draw inside.
 */
package com.jalrevex.app.customcontrol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // draws in a software layer there.
        if (Build.VERSION.SDK_INT  < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is cached here, so onDraw clips to the last laid-out size.
        width=getWidth();
        height=getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Views of 12 pixels or less in either dimension draw unclipped. Before the first layout,
        // both sizes are 0, so no clip is applied.
        if(width>12 && height>12){
            Path path=new Path();
            // Each corner curve uses the true corner as its control point. Example: at 100 by 60,
            // the top edge runs from x 12 to 88 and the right edge from y 12 to 48.
            path.moveTo(12, 0);
            path.lineTo(width-12, 0);
            path.quadTo(width, 0, width, 12);
            path.lineTo(width, height-12);
            path.quadTo(width, height, width-12, height);
            path.lineTo(12, height);
            path.quadTo(0, height, 0, height-12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);

            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}

/*
 * Lets HorizontalScrollView handle the drag, then on lift or cancel picks the visible block whose
 * left edge is closest to the scroll offset and smooth-scrolls to it. fling is emptied, so that
 * move is the only motion after release.
 */
package com.jalrevex.app.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller over a row of blocks that, once the finger lifts, moves on to the block
 * nearest the left edge, so the row always rests with a whole block at the start.
 */
public class MoveHorizontalScrollView extends HorizontalScrollView {

    public MoveHorizontalScrollView(Context context) {
        super(context);
    }

    public MoveHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first, so the drag has moved the view before the nearest block is measured
        // from getScrollX.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // Cancel is handled as well, so a gesture taken over by a parent still ends aligned.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            moveToNearestBlock();
        }
        return handled;
    }

    @Override
    public void fling(int velocityX) {
        // The move to a block replaces the free fling, which would stop between blocks.
    }

    private void moveToNearestBlock() {
        // Expects a single ViewGroup child that holds the blocks; any other layout keeps the
        // current position.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        int x = getScrollX();
        int target = x;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < row.getChildCount(); i++) {
            View block = row.getChildAt(i);
            // GONE blocks take no space and may share a left edge with the next block, so they are
            // skipped.
            if (block.getVisibility() == View.GONE) {
                continue;
            }
            // Left edges are in the row's coordinates, the same as scrollX. For example, blocks at
            // 0, 200 and 400 with scrollX 260 give distances 260, 60 and 140, so the target is
            // 200.
            int distance = Math.abs(block.getLeft() - x);
            if (distance < best) {
                best = distance;
                target = block.getLeft();
            }
        }
        // When no block qualifies, target stays x and nothing moves.
        smoothScrollTo(target, 0);
    }
}

/*
 * Works like the colour variant of DividerItemDecoration, but paints a filled rectangle with its
 * own Paint instead of a drawable, and takes its thickness from a dimension resource.
 * getItemOffsets reserves mDividerHeight below each row except the last, and onDraw fills that
 * gap.
 */
package com.app.twoway.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line under each row of a vertical RecyclerView except the last, in the given colour
 * and with the thickness of the given dimension resource.
 */
public class DividerItemDecorationV3 extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * Thickness in pixels, at least 1 even if the dimension resolves to 0.
     */
    private final int mDividerHeight;

    public DividerItemDecorationV3(Context context, int colorResId, int heightDimenResId) {
        mPaint.setColor(ContextCompat.getColor(context, colorResId));
        mPaint.setStyle(Paint.Style.FILL);
        // getDimensionPixelSize rounds the dimension to whole pixels for the current density.
        mDividerHeight = Math.max(1, context.getResources().getDimensionPixelSize(heightDimenResId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Same rule as the offsets in DividerItemDecoration: every item but the last of
        // state.getItemCount(), plus views with no adapter position, get a bottom gap.
        if (position == RecyclerView.NO_POSITION || position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Drawing skips the last item and position-less views, so only rows that got a gap
            // with a known position get a line.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar sits right under the row's bottom margin and follows its translationY while
            // it moves.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}

/*
 * Two calls on the shared mDivider and mDividerHeight do the work: getItemOffsets reserves
 * mDividerHeight pixels below a row, and onDraw paints the divider into that gap. Both compare the
 * adapter position with state.getItemCount() so that the last row gets no gap and no line. The
 * first constructor reads the divider from the theme, and the second builds a plain colour
 * drawable.
 */
package com.app.twoway.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal divider line under each row of a vertical RecyclerView except the last. Without a
 * colour it uses the theme's list divider; with a colour resource it draws a 1 dp line in that
 * colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null when the theme defines no listDivider drawable; onDraw then draws nothing, but
     * getItemOffsets still reserves the 1 px gap.
     */
    private final Drawable mDivider;
    /**
     * Gap and line height in pixels, never below 1.
     */
    private final int mDividerHeight;

    public DividerItemDecoration(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = typedArray.getDrawable(0);
        typedArray.recycle();
        // A drawable with no intrinsic height reports -1, so that case and 0 both fall back to 1
        // px; otherwise the theme drawable's own height is used.
        mDividerHeight = mDivider != null && mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() : 1;
    }

    public DividerItemDecoration(Context context, int colorResId) {
        mDivider = new ColorDrawable(ContextCompat.getColor(context, colorResId));
        // One dp rounded to whole pixels: a density of 2.75 gives 3 px, and 1.5 gives 2 px. The
        // max keeps it at least 1 px on low densities.
        mDividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position comes from the adapter, not the child index, so it stays correct while the list
        // is scrolled.
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a bottom gap and position 4 gets none; a view without
        // an adapter position also gets the gap.
        if (position == RecyclerView.NO_POSITION || position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // The line runs across the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the rows that must show no line: the last item and any view without an adapter
            // position.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the row's bottom margin and moves with the row's translationY,
            // so it stays with a row that is being shifted.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mDividerHeight);
            mDivider.draw(canvas);
        }
    }
}

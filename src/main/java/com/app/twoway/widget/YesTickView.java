/*
 * Draws a filled green circle with a white round-capped tick over it, centred in the padded
 * content area and sized to its shorter side. onMeasure asks for a fixed square plus padding, and
 * onDraw derives the radius, stroke width and tick points from the actual size on every draw, so
 * the mark scales to whatever size the layout gives.
 */
package com.app.twoway.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;

/**
 * Tick mark on a filled circle, shown when a survey has been submitted.
 */
public class YesTickView extends View {

    /**
     * Preferred diameter before padding; at density 2 this asks for 120px.
     */
    private static final float DEFAULT_SIZE_DP = 60f;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws, which is why onDraw resets it first.
     */
    private final Path mTickPath = new Path();

    public YesTickView(Context context) {
        super(context);
        init(context);
    }

    public YesTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YesTickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The circle is filled and the tick is stroked with round caps and joins; the stroke width is
     * not set here because onDraw sets it from the drawn size.
     */
    private void init(Context context) {
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(ContextCompat.getColor(context, R.color.green_light));
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeCap(Paint.Cap.ROUND);
        mTickPaint.setStrokeJoin(Paint.Join.ROUND);
        mTickPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize keeps the preferred size unless the spec is EXACTLY, or AT_MOST with a
        // smaller limit.
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The shorter side keeps the circle inside a non-square view: 200 by 120 content gives a
        // 120 diameter.
        float size = Math.min(contentWidth, contentHeight);
        // Centres are offset by the left and top padding, not just half the full size.
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        canvas.drawCircle(cx, cy, size / 2f, mCirclePaint);

        // The tick runs from the left, down to a low point just left of centre, then up right.
        mTickPaint.setStrokeWidth(size / 12f);
        // Without the reset each draw would add another tick to the same path.
        mTickPath.reset();
        // With size 120 and centre (60, 60) the points are (33.6, 62.4), (52.8, 80.4) and (88.8,
        // 42), all well inside the 60 radius, stroked 10px wide.
        mTickPath.moveTo(cx - size * 0.22f, cy + size * 0.02f);
        mTickPath.lineTo(cx - size * 0.06f, cy + size * 0.17f);
        mTickPath.lineTo(cx + size * 0.24f, cy - size * 0.15f);
        canvas.drawPath(mTickPath, mTickPaint);
    }
}

/*
 * Keeps the text, input and focus handling of an EditText but draws its content itself. init sets
 * up number input with a length filter of mItemCount, onMeasure sizes the view to the box row, and
 * onDraw outlines each box and writes each typed digit centred in its box. The text length decides
 * both how many boxes are filled and which box is highlighted, so the length filter keeps the text
 * within the boxes.
 */
package com.app.twoway.views.PinView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.app.twoway.R;

/**
 * Code entry drawn as a row of boxes, one per digit. It is an EditText limited to as many digits
 * as it has boxes, so getText gives the code typed so far. The box the next digit goes into is
 * outlined in the theme colour while the view has focus.
 */
public class PinView extends AppCompatEditText {

    private static final int DEFAULT_ITEM_COUNT = 4;
    private static final float DEFAULT_ITEM_SIZE_DP = 48f;
    private static final float LINE_WIDTH_DP = 1f;
    private static final float CORNER_RADIUS_DP = 4f;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBoxRect = new RectF();
    private final Rect mTextBounds = new Rect();
    /**
     * Number of boxes, which is also the most digits the filter accepts; nothing here changes it
     * after init.
     */
    private int mItemCount = DEFAULT_ITEM_COUNT;
    /**
     * Box size in pixels, 48 dp square by default; the setters can change it.
     */
    private int mItemWidth;
    private int mItemHeight;
    private int mItemSpacing;
    private float mCornerRadius;
    /**
     * mLineColor outlines the boxes, and mCurrentLineColor marks the box for the next digit.
     */
    private int mLineColor;
    private int mCurrentLineColor;

    public PinView(Context context) {
        super(context);
        init(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // 48 dp truncated to whole pixels; the box starts square.
        mItemWidth = (int) (DEFAULT_ITEM_SIZE_DP * density);
        mItemHeight = mItemWidth;
        mItemSpacing = getResources().getDimensionPixelSize(R.dimen.pv_pin_view_item_spacing);
        mCornerRadius = CORNER_RADIUS_DP * density;
        mLineColor = ContextCompat.getColor(context, R.color.off_gray);
        mCurrentLineColor = ContextCompat.getColor(context, R.color.app_theme_color);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(LINE_WIDTH_DP * density);

        // Removes the EditText's own background so only the boxes show.
        setBackground(null);
        // The highlighted box marks the input position, so the text cursor is hidden.
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setMaxLines(1);
        // Caps the text at one digit per box, so onDraw never has more digits than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mItemCount)});
    }

    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
        // Only the size changes, so a new measure and layout pass redraws the boxes.
        requestLayout();
    }

    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Boxes side by side with spacing only between them: 4 boxes of 132 px with 24 px spacing
        // need 4 × 132 + 3 × 24 = 600 px plus padding.
        int width = mItemCount * mItemWidth + (mItemCount - 1) * mItemSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes and digits replace the usual single line of text.
        CharSequence text = getText();
        // Number of digits typed so far; it picks which boxes get a digit and which box is
        // highlighted.
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        // The TextView's own paint draws the digits, so they use the view's text size and current
        // text colour.
        textPaint.setColor(getCurrentTextColor());
        // Half the stroke width; each box is inset by it so the whole outline stays inside its
        // cell.
        float halfLine = mBoxPaint.getStrokeWidth() / 2f;
        int rowWidth = mItemCount * mItemWidth + (mItemCount - 1) * mItemSpacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row; when the view is narrower than the row, the row starts at the left
        // padding.
        float left = getPaddingLeft() + Math.max(0, (contentWidth - rowWidth) / 2f);
        float top = getPaddingTop();
        for (int i = 0; i < mItemCount; i++) {
            mBoxRect.set(left + halfLine, top + halfLine, left + mItemWidth - halfLine, top + mItemHeight - halfLine);
            // The box at index length is where the next digit goes; once all boxes hold a digit,
            // none is highlighted.
            mBoxPaint.setColor(isFocused() && i == length ? mCurrentLineColor : mLineColor);
            canvas.drawRoundRect(mBoxRect, mCornerRadius, mCornerRadius, mBoxPaint);
            if (i < length) {
                String digit = String.valueOf(text.charAt(i));
                textPaint.getTextBounds(digit, 0, 1, mTextBounds);
                float x = mBoxRect.centerX() - textPaint.measureText(digit) / 2f;
                // Places the baseline so that the digit's glyph bounds sit centred vertically in
                // the box.
                float y = mBoxRect.centerY() + mTextBounds.height() / 2f - mTextBounds.bottom;
                canvas.drawText(digit, x, y, textPaint);
            }
            // Moves on one box plus the spacing to the next box.
            left += mItemWidth + mItemSpacing;
        }
    }
}

package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Stand-in for the android-pdf-viewer library, with only the members this app calls: the handle
 * shown at the side of a PDFView with the current page number.
 */
public class DefaultScrollHandle extends RelativeLayout {

    private final TextView pageText;

    public DefaultScrollHandle(Context context) {
        super(context);
        pageText = new TextView(context);
        pageText.setGravity(Gravity.CENTER);
        addView(pageText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Places the handle at the right edge of the given view.
     */
    public void setupLayout(PDFView pdfView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_TOP);
        pdfView.addView(this, params);
    }

    /**
     * Shows the page number, counted from 1.
     */
    public void setPageNum(int pageNum) {
        pageText.setText(String.valueOf(pageNum));
    }
}

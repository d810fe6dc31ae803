/*
 * Keeps single-line text inside its width by shrinking the font. Every change of text, width or
 * requested size reruns refitText, which measures the text with a scratch TextPaint and lowers the
 * size one pixel at a time from the requested maximum. Because maxTextSize remembers the requested
 * size, shorter text grows back to it.
 */
package com.elnetix.autofittexthelper;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView that shrinks its text, down to 8sp, until it fits its width. The size set in
 * the layout or by setTextSize is the largest it uses.
 */
public class AutofitTextView extends AppCompatTextView {

    private final TextPaint fitPaint = new TextPaint();
    private float maxTextSize;
    private float minTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        // 8sp in pixels, e.g. 16px at density 2.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        setMaxLines(1);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        refitText(getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width != oldWidth) {
            refitText(width);
        }
    }

    private void refitText(int width) {
        // Also reached from the super constructor, while maxTextSize is still 0.
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (maxTextSize <= 0 || available <= 0) {
            return;
        }
        String text = getText().toString();
        fitPaint.set(getPaint());
        // If the requested size is already below 8sp, smallest equals it and the loop never runs,
        // so text is never enlarged past the requested size.
        float smallest = Math.min(minTextSize, maxTextSize);
        float size = maxTextSize;
        fitPaint.setTextSize(size);
        // Example: with max 48px, min 16px and 200px available, sizes 48, 47 and so on are
        // measured until the text fits. Text still too long at 16px stays at 16px.
        while (size > smallest && fitPaint.measureText(text) > available) {
            size = Math.max(size - 1, smallest);
            fitPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // super.setTextSize bypasses the override, which would otherwise overwrite maxTextSize
            // with the shrunk size. The equality check avoids a relayout when nothing changed.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

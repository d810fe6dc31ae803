/*
 * Draws a filled shape with a zigzag top edge, straight sides and a zigzag bottom edge, all in one
 * fixed colour. The outline is rebuilt in onSizeChanged and only painted in onDraw. Tooth size is
 * fixed in dp, so a wider view gets more teeth, not larger ones.
 */
package com.elnetix.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A light panel whose top and bottom edges are cut into small teeth, like a torn-off ticket; the
 * order details put one above and one below the applied coupon.
 */
public class ZigzagView extends View {

    private static final int PANEL_COLOR = 0xFFF3E5F5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float toothWidth;
    private final float toothHeight;

    public ZigzagView(Context context) {
        this(context, null);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZigzagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Teeth are 8dp wide and 4dp deep, e.g. 16px and 8px at density 2.
        toothWidth = 8 * density;
        toothHeight = 4 * density;
        paint.setColor(PANEL_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Teeth never take more than a third of the height from each edge.
        float depth = Math.min(toothHeight, height / 3f);
        path.reset();
        path.moveTo(0, depth);
        // Example: width 100px and height 60px at density 2 give depth 8 and teeth starting at x =
        // 0, 16, ... 96. The first runs (0,8) to (8,0) to (16,8); the last is cut at the right
        // edge, with both its peak and its valley at x = 100.
        for (float x = 0; x < width; x += toothWidth) {
            path.lineTo(Math.min(x + toothWidth / 2, width), 0);
            path.lineTo(Math.min(x + toothWidth, width), depth);
        }
        path.lineTo(width, height - depth);
        // The bottom edge runs right to left so the outline closes without crossing itself; points
        // are clamped at x = 0 the same way.
        for (float x = width; x > 0; x -= toothWidth) {
            path.lineTo(Math.max(x - toothWidth / 2, 0), height);
            path.lineTo(Math.max(x - toothWidth, 0), height - depth);
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until the first onSizeChanged the path is empty and nothing is drawn.
        canvas.drawPath(path, paint);
    }
}

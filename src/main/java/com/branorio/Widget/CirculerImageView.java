package com.branorio.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to the largest circle that fits inside its padding. Any
 * drawable works (bitmaps, placeholders, transitions), since the clip is applied to the canvas
 * before the ImageView draws.
 */
public class CirculerImageView extends ImageView {

    private final Path circle = new Path();

    public CirculerImageView(Context context) {
        super(context);
    }

    public CirculerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirculerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        circle.reset();
        circle.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}

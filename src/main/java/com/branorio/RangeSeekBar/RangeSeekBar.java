/*
 * Custom-drawn range picker. Values live as longs: absoluteMin and absoluteMax bound the bar,
 * selectedMin and selectedMax are the thumbs, and every setter clamps into the bounds and keeps
 * min at or below max. valueToX and xToValue convert between values and pixels over the same inset
 * track, so drawing and touch agree. A touch picks a thumb in ACTION_DOWN, moves it through
 * moveThumb, and releases it on UP or CANCEL, which redraws and notifies.
 */
package com.branorio.RangeSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.branorio.R;

/**
 * Horizontal bar with two thumbs choosing a range of whole numbers between an absolute minimum
 * and maximum. A touch takes the thumb nearer to it and drags it; the thumbs cannot cross. The
 * listener receives the selected minimum and maximum as Long values, at the end of every drag
 * and, with setNotifyWhileDragging(true), on every move as well.
 */
public class RangeSeekBar extends ImageView {

    /**
     * The arguments are typed Object, but notifyListener always passes Long objects.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue);
    }

    /**
     * pressedThumb holds one of these; NO_THUMB means no drag is in progress, so moves are
     * ignored.
     */
    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    /**
     * Until setRangeValues is called the bar spans 0 to 100 with the whole range selected.
     */
    private long absoluteMin = 0;
    private long absoluteMax = 100;
    private long selectedMin = 0;
    private long selectedMax = 100;

    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener listener;
    private int pressedThumb = NO_THUMB;

    /**
     * One Paint is reused for every shape; its colour is set before each draw call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float thumbRadius;
    private float lineHeight;

    public RangeSeekBar(Context context) {
        super(context);
        init(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes scale with screen density: at density 2 the thumb radius is 24 px and the track 8
        // px high.
        thumbRadius = 12 * density;
        lineHeight = 4 * density;
        setFocusable(true);
        setClickable(true);
    }

    /**
     * Sets the bounds of the bar and keeps the selected values inside them.
     */
    public void setRangeValues(long minValue, long maxValue) {
        absoluteMin = minValue;
        absoluteMax = maxValue;
        // Existing selections are pulled into the new bounds: 0..100 selected with new bounds
        // 10..50 becomes 10..50.
        selectedMin = clamp(selectedMin);
        selectedMax = clamp(selectedMax);
        invalidate();
    }

    public void setSelectedMinValue(long value) {
        // Clamped to the bounds and capped at the max thumb, so with selectedMax 40 a request for
        // 60 gives 40.
        selectedMin = Math.min(clamp(value), selectedMax);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // Mirrors the min setter: the result never falls below the min thumb.
        selectedMax = Math.max(clamp(value), selectedMin);
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private long clamp(long value) {
        return Math.max(absoluteMin, Math.min(absoluteMax, value));
    }

    /**
     * The inset keeps a whole thumb visible at each end; the larger side padding is used on both
     * sides so the track stays symmetric.
     */
    private float padding() {
        return thumbRadius + Math.max(getPaddingLeft(), getPaddingRight());
    }

    private float valueToX(long value) {
        float width = getWidth() - 2 * padding();
        // Equal bounds would divide by zero, so the value is placed at the left end, or the right
        // end when above the bound.
        if (absoluteMax == absoluteMin) {
            return value > absoluteMin ? padding() + width : padding();
        }
        // Linear mapping: with padding 24, usable width 200 and bounds 0..100, value 25 gives 24 +
        // 50 = 74.
        return padding() + width * (value - absoluteMin) / (float) (absoluteMax - absoluteMin);
    }

    private long xToValue(float x) {
        float width = getWidth() - 2 * padding();
        // Before layout the width can be zero; then, or with equal bounds, every touch maps to
        // absoluteMin.
        if (width <= 0 || absoluteMax == absoluteMin) {
            return absoluteMin;
        }
        // The fraction is clamped to 0..1 so touches past either end give the bounds; x = 74 in
        // the example above gives 0.25 and rounds to 25.
        float fraction = Math.max(0f, Math.min(1f, (x - padding()) / width));
        return absoluteMin + Math.round(fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for ten thumb radii of width and one thumb diameter of height plus padding;
        // resolveSize lets the parent's constraints override this.
        int width = (int) (10 * thumbRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the content area, shared by the track and both thumbs.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.light_grey));
        // Grey across the full track first, then the primary colour between the thumbs on top of
        // it.
        canvas.drawRect(padding(), centerY - lineHeight / 2, getWidth() - padding(), centerY + lineHeight / 2, paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);

        drawThumb(canvas, minX, centerY, pressedThumb == MIN_THUMB);
        // The max thumb is drawn last, so it covers the min thumb when they overlap.
        drawThumb(canvas, maxX, centerY, pressedThumb == MAX_THUMB);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        paint.setColor(ContextCompat.getColor(getContext(), pressed ? R.color.colorPrimaryDark : R.color.colorPrimary));
        canvas.drawCircle(x, y, thumbRadius, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // A white dot of one third the radius marks the thumb centre.
        canvas.drawCircle(x, y, thumbRadius / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false so touches pass to other views.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float minDistance = Math.abs(x - valueToX(selectedMin));
                float maxDistance = Math.abs(x - valueToX(selectedMax));
                // With both thumbs on one spot, the side of the touch decides which one moves.
                if (minDistance < maxDistance || (minDistance == maxDistance && x < valueToX(selectedMin))) {
                    pressedThumb = MIN_THUMB;
                } else {
                    pressedThumb = MAX_THUMB;
                }
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once a thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the touch point at once, not only on the first move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != NO_THUMB) {
                    pressedThumb = NO_THUMB;
                    setPressed(false);
                    invalidate();
                    // Listeners always hear the final values on release; with notifyWhileDragging
                    // on, those same values were already sent by the last move.
                    notifyListener();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        long value = xToValue(x);
        if (pressedThumb == MIN_THUMB) {
            // Dragging the min thumb past the max thumb stops it on the max value, and the same
            // holds in reverse below.
            selectedMin = Math.min(value, selectedMax);
        } else if (pressedThumb == MAX_THUMB) {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (notifyWhileDragging) {
            notifyListener();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            // The longs are boxed here, matching the Object parameters of the listener.
            listener.onRangeSeekBarValuesChanged(this, Long.valueOf(selectedMin), Long.valueOf(selectedMax));
        }
    }
}

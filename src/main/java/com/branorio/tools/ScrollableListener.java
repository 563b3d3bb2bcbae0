package com.branorio.tools;

import android.view.MotionEvent;

/**
 * Handed to ScrollableFragmentListener when its fragment attaches or detaches.
 */
public interface ScrollableListener {
    /**
     * Returns whether a view is being dragged for the given touch event.
     */
    public boolean isViewBeingDragged(MotionEvent event);
}

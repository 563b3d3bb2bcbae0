package com.branorio.tools;

/**
 * Callbacks for attaching and detaching scrollable fragments.
 */
public interface ScrollableFragmentListener {

    /**
     * This method will be invoked when a fragment has been attached.
     */
    public abstract void onFragmentAttached(ScrollableListener scrollable, int which);

    /**
     * This method will be invoked when the fragment is no longer attached.
     */
    public abstract void onFragmentDetached(ScrollableListener scrollable, int which);
}

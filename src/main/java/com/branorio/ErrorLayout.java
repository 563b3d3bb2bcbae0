/*
 * Shows a short-lived error message in the error_tv of a given view. The message slides down,
 * stays for LENGTH_LONG ms, then animates up. mErrorShown blocks a new message while one is
 * showing, so calls made in that window are dropped rather than queued. Empty text hides the view
 * at once.
 */
package com.branorio;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

public class ErrorLayout {

    public static final long LENGTH_SHORT = 2500;
    public static final long LENGTH_LONG = 2500;

    public TextView mErrorTv;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the layout has to
     * be built on a thread with a looper, such as the main thread.
     */
    private final Handler handler = new Handler();
    private Animation mMoveDownAnim;
    private Animation mMoveUpAnim;
    private AtomicBoolean mErrorShown;

    public ErrorLayout(View view) {
        mErrorTv = (TextView) view.findViewById(R.id.error_tv);
        mErrorTv.setVisibility(View.GONE);
        mMoveUpAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_up);
        mMoveDownAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_down);
        mErrorShown = new AtomicBoolean(false);
    }

    /**
     * Example: showing "A" and then "B" one second later displays only "A"; "B" is ignored because
     * the flag is reset only when the runnable runs at 2500 ms.
     */
    public void showError(String errorTxt, boolean showAtTop) {
        mErrorTv.clearAnimation();
        if (TextUtils.isEmpty(errorTxt)) {
            mErrorTv.setVisibility(View.GONE);
        } else if (!mErrorShown.get()) {
            mErrorShown.set(true);
            mErrorTv.setVisibility(View.VISIBLE);
            mErrorTv.setText(errorTxt);
            mErrorTv.startAnimation(mMoveDownAnim);
            handler.postDelayed(new Runnable() {
                public void run() {
                    mErrorTv.startAnimation(mMoveUpAnim);
                    // The flag is cleared when the up animation starts, not when it ends.
                    mErrorShown.set(false);
                }
            }, LENGTH_LONG);
        }
    }

}

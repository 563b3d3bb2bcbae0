/*
 * An ImageView that Glide loads with the common_loader raw resource as soon as it is inflated from
 * a layout. It loads through a GlideDrawableImageViewTarget, which plays the resource when it is
 * an animated GIF.
 */
package com.branorio.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.branorio.R;

/**
 * GIF loader class
 */
public class GIFView extends ImageView {
    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load gif into target imageView
        final GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(this);
        Glide.with(context)
                .load(R.raw.common_loader)
                .into(imageViewTarget);
    }
}

/*
 * An ImageView that, once inflated with attributes, has Glide load the raw common_loader resource
 * into it through a drawable target that plays animated images.
 */
package com.branorio.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.branorio.R;

public class GIFView extends ImageView {
    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(this);
        Glide.with(context).load(R.raw.common_loader).into(imageViewTarget);
    }
}

package com.branorio.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.branorio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads user pictures from their URL through Glide, with the profile placeholder shown while
 * loading and when there is no picture.
 */
public class ImageLoader {

    /**
     * Loads the picture into the view; with circle set it is cropped to a circle.
     */
    public static void displayImageCircle(Context context, String url, final ImageView imageView, boolean circle) {
        if (!circle) {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.ic_profile_img)
                    .error(R.drawable.ic_profile_img)
                    .centerCrop()
                    .into(imageView);
            return;
        }
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.ic_profile_img)
                .error(R.drawable.ic_profile_img)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Round profile picture, as displayImageCircle with the circle crop.
     */
    public static void DisplayImageProfileRound(Context context, String url, ImageView imageView) {
        displayImageCircle(context, url, imageView, true);
    }
}

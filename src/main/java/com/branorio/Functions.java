package com.branorio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.branorio.Session.SessionParam;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Shared helpers of the screens: request bodies, image loading, sharing, short messages and the
 * web page dialog.
 */
public class Functions {

    private static Functions instance;

    private Functions() {
    }

    public static synchronized Functions getInstance() {
        if (instance == null) {
            instance = new Functions();
        }
        return instance;
    }

    /**
     * Builds a request body from key/value pairs: getJsonObject("week", "3", "league_id", "1")
     * gives {"week":"3","league_id":"1"}. No arguments give an empty object.
     */
    public JsonObject getJsonObject(String... keyValues) {
        JsonObject jsonObject = new JsonObject();
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                jsonObject.addProperty(keyValues[i], keyValues[i + 1]);
            }
        }
        return jsonObject;
    }

    /**
     * Loads a picture into the view; the logo stands in when it cannot be loaded. With
     * showPlaceholder the logo also shows while loading.
     */
    public void displayImage(Context context, String url, boolean showPlaceholder, ImageView imageView) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).crossFade().error(R.drawable.app_logo);
        if (showPlaceholder) {
            request = request.placeholder(R.drawable.app_logo);
        }
        request.into(imageView);
    }

    /**
     * Loads a picture into the view as it is, with no stand-in when it cannot be loaded. With
     * showPlaceholder the logo shows while loading.
     */
    public void displayImagePlain(Context context, String url, boolean showPlaceholder, ImageView imageView) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).dontAnimate();
        if (showPlaceholder) {
            request = request.placeholder(R.drawable.app_logo);
        }
        request.into(imageView);
    }

    /**
     * Loads a picture cut to a circle; the logo stands in when it cannot be loaded.
     */
    public static void displayImageCircle(Context context, String url, ImageView imageView, boolean showPlaceholder) {
        displayImageCircle(context, url, imageView, showPlaceholder, R.drawable.app_logo);
    }

    /**
     * Loads a picture cut to a circle; placeholderRes stands in when it cannot be loaded, and also
     * while loading when showPlaceholder is set.
     */
    public static void displayImageCircle(final Context context, String url, ImageView imageView, boolean showPlaceholder,
                                          int placeholderRes) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap().centerCrop()
                .error(placeholderRes);
        if (showPlaceholder) {
            request = request.placeholder(placeholderRes);
        }
        request.into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circular.setCircular(true);
                view.setImageDrawable(circular);
            }
        });
    }

    /**
     * Name of the drawable that pictures a formation: "4-4-2" gives "formation_4_4_2".
     */
    public String getImageNameFromFormation(String formation) {
        if (formation == null) {
            return "";
        }
        return "formation_" + formation.trim().replace("-", "_");
    }

    /**
     * Name of the drawable that pictures a player position: "GK" gives "ic_position_gk".
     */
    public String getImageNameFromPosition(String position) {
        if (position == null) {
            return "";
        }
        return "ic_position_" + position.trim().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Opens the share sheet with an invitation that carries the user's referral code.
     */
    public void inviteAndShare(Context context) {
        String referralCode = new SessionParam(context).referral_code;
        String text = TextUtils.isEmpty(referralCode)
                ? context.getString(R.string.core_invite_text_plain)
                : context.getString(R.string.core_invite_text, referralCode);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.core_invite_subject));
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(shareIntent, context.getString(R.string.core_invite_title));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Shows a short message near the tapped view.
     */
    public static void showToast(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the link (a page or a video) in a full-width dialog.
     */
    public void showWebViewDialog(String link, Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(link);
        dialog.setContentView(webView);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * "jOHN smith" gives "John Smith". Null gives "".
     */
    public String toTitleCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }
}

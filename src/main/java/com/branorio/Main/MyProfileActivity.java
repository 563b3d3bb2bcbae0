package com.branorio.Main;

import android.content.Context;
import android.content.Intent;

import com.branorio.Profile.EditProfileActivity;

/**
 * Opens the profile editing screen, EditProfileActivity. from names the asking class and popup
 * is the caller's "POPUP" preference value; the screen needs neither. isForResult makes the screen
 * answer RESULT_OK when it closes.
 */
public class MyProfileActivity {

    public static Intent getIntent(Context context, String from, boolean isForResult, String popup) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("isForResult", isForResult);
        return intent;
    }
}

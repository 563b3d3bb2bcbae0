/*
 * Reformats the EditText's content after each edit: it strips non-digits, keeps at most ten, puts
 * the dashes back, and writes the result back with the cursor at the end.
 */
package com.branorio.Utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a phone number as it is typed: up to 10 digits shown as 123-456-7890. Readers get the
 * plain number back by removing the dashes.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    private static final int MAX_DIGITS = 10;

    private final EditText editText;
    /**
     * Set while this watcher rewrites the text, because s.replace fires afterTextChanged again;
     * the early return stops that nested call from formatting a second time.
     */
    private boolean isFormatting;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        StringBuilder digits = new StringBuilder();
        // Digits past the tenth are dropped, so pasting 12345678901 keeps 1234567890.
        for (int i = 0; i < s.length() && digits.length() < MAX_DIGITS; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Dashes go before the fourth and seventh digits, so 12345 becomes 123-45.
            if (i == 3 || i == 6) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            isFormatting = true;
            s.replace(0, s.length(), formatted);
            editText.setSelection(s.length());
            isFormatting = false;
        }
    }
}

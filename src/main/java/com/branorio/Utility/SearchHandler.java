/*
 * Links an EditText to an ImageButton. Each text change sets the button's visibility and passes
 * the text to the optional SearchListener. The keyboard's search action passes the current text
 * again, and the button clears the field. All of these go through search, which does nothing while
 * no listener is set.
 */
package com.branorio.Utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Search box with a clear button. Every text change and the keyboard's search action go to the
 * listener; the clear button shows only while there is text and empties the box.
 */
public class SearchHandler {

    private final EditText searchEt;
    private final ImageButton clearIb;
    private SearchListener searchListener;

    public SearchHandler(EditText searchEt, ImageButton clearIb) {
        this.searchEt = searchEt;
        this.clearIb = clearIb;
        // Sets the starting visibility from any text already in the field, because the watcher
        // added below only runs on later changes.
        clearIb.setVisibility(searchEt.getText().length() > 0 ? View.VISIBLE : View.GONE);
        clearIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs the text watcher, so the button hides and the listener receives an
                // empty string.
                SearchHandler.this.searchEt.setText("");
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SearchHandler.this.clearIb.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Runs on every change, including setText calls made in code.
                search(s.toString());
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString());
                    // Returning true marks the action as handled; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    private void search(String text) {
        if (searchListener != null) {
            searchListener.onSearch(text);
        }
    }

    public interface SearchListener {
        void onSearch(String text);
    }
}

package com.branorio.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Model.ReferFriendModel;
import com.branorio.R;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * Field of invited contacts: each contact is a chip showing its email. Text typed and completed
 * (for example with a comma) becomes a contact with that email and no name. The field has no
 * suggestion adapter, so a deleted chip clears its text instead of asking an adapter for it.
 */
public class ContactsCompletionView extends TokenCompleteTextView<ReferFriendModel> {

    public ContactsCompletionView(Context context) {
        super(context);
        setDeletionStyle(TokenDeleteStyle.Clear);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDeletionStyle(TokenDeleteStyle.Clear);
    }

    public ContactsCompletionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDeletionStyle(TokenDeleteStyle.Clear);
    }

    @Override
    protected View getViewForObject(ReferFriendModel contact) {
        TextView token = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.contact_token, (ViewGroup) getParent(), false);
        token.setText(contact.getEmail());
        return token;
    }

    @Override
    protected ReferFriendModel defaultObject(String completionText) {
        String email = completionText.trim();
        if (email.length() == 0) {
            return null;
        }
        return new ReferFriendModel("", email);
    }
}

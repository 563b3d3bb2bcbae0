/*
 * Binds HelmetSelectionActivity's grid RecyclerView from its layout, failing with the quoted
 * description if the id is absent, and clears it again on unbind.
 */
package com.branorio.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class HelmetSelectionActivity$$ViewBinder<T extends HelmetSelectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
        target.genric_rv = (RecyclerView) finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    }

    @Override
    public void unbind(T target) {
        target.genric_rv = null;
    }
}

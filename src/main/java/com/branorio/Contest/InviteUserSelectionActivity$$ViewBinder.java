/*
 * Binds eight views from the invite-user selection layout into the activity's fields by resource
 * id, and clears them again. bind looks up each view in the source through the Finder, casts it to
 * its field's type and assigns it. unbind nulls the same eight fields.
 */
package com.branorio.Contest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InviteUserSelectionActivity$$ViewBinder<T extends InviteUserSelectionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field if the id is absent from
     * source, so every one of these ids must exist in the activity's layout. castView then
     * converts each view to its field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_ib, "field 'left_ib'");
        target.left_ib = finder.castView(view, R.id.left_ib, "field 'left_ib'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.cross_ib, "field 'crossIb'");
        target.crossIb = finder.castView(view, R.id.cross_ib, "field 'crossIb'");
        view = finder.findRequiredView(source, R.id.genric_rv, "field 'genricRv'");
        target.genricRv = finder.castView(view, R.id.genric_rv, "field 'genricRv'");
        view = finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'");
        target.error_rl = finder.castView(view, R.id.error_rl, "field 'error_rl'");
        view = finder.findRequiredView(source, R.id.emails_tlg, "field 'emails_tlg'");
        target.emails_tlg = finder.castView(view, R.id.emails_tlg, "field 'emails_tlg'");
        view = finder.findRequiredView(source, R.id.ids_tlg, "field 'ids_tlg'");
        target.ids_tlg = finder.castView(view, R.id.ids_tlg, "field 'ids_tlg'");
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity keeps no references to its views
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.left_ib = null;
        target.titleTv = null;
        target.searchEt = null;
        target.crossIb = null;
        target.genricRv = null;
        target.error_rl = null;
        target.emails_tlg = null;
        target.ids_tlg = null;
    }
}

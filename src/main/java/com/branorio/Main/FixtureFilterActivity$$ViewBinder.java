/*
 * Connects FixtureFilterActivity's @Bind fields and @OnClick method to the views of its layout;
 * ButterKnife.bind(this) in the activity uses bind, and unbind clears the same nine fields. Each
 * lookup fails with the quoted field description if its id is missing from the layout, and the
 * four clickable views all route to the single target.onClick, which tells them apart by view id.
 */
package com.branorio.Main;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class FixtureFilterActivity$$ViewBinder<T extends FixtureFilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view serves both the series_tv field and the onClick handler, so one lookup is
        // cast and given the listener.
        view = finder.findRequiredView(source, R.id.series_tv, "field 'series_tv' and method 'onClick'");
        target.series_tv = (TextView) finder.castView(view, R.id.series_tv, "field 'series_tv'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // handling has re-enabled it, so a quick double tap on a tab or button runs onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.teams_tv, "field 'teams_tv' and method 'onClick'");
        target.teams_tv = (TextView) finder.castView(view, R.id.teams_tv, "field 'teams_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The selector views are kept as plain View, so they need no cast; the activity only
        // toggles their visibility.
        view = finder.findRequiredView(source, R.id.teams_selector_view, "field 'teams_selector_view'");
        target.teams_selector_view = view;
        view = finder.findRequiredView(source, R.id.series_selector_view, "field 'series_selector_view'");
        target.series_selector_view = view;
        // Clear and apply share target.onClick with the two tab labels; the view id passed in
        // decides which branch runs.
        view = finder.findRequiredView(source, R.id.all_clear_btn, "field 'all_clear_btn' and method 'onClick'");
        target.all_clear_btn = (Button) finder.castView(view, R.id.all_clear_btn, "field 'all_clear_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.apply_btn, "field 'apply_btn' and method 'onClick'");
        target.apply_btn = (Button) finder.castView(view, R.id.apply_btn, "field 'apply_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.series_lv, "field 'series_lv'");
        target.series_lv = (ListView) finder.castView(view, R.id.series_lv, "field 'series_lv'");
        view = finder.findRequiredView(source, R.id.teams_lv, "field 'teams_lv'");
        target.teams_lv = (ListView) finder.castView(view, R.id.teams_lv, "field 'teams_lv'");
        // The id is progressBar but the field is mLoader; the activity hands this bar to its
        // request as the loader view.
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
        target.mLoader = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mLoader'");
    }

    @Override
    public void unbind(T target) {
        target.series_tv = null;
        target.teams_tv = null;
        target.teams_selector_view = null;
        target.series_selector_view = null;
        target.all_clear_btn = null;
        target.apply_btn = null;
        target.series_lv = null;
        target.teams_lv = null;
        target.mLoader = null;
    }
}

/*
 * Binds the activity's layout views to its fields and sends three views' clicks to its onClick
 * method. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. The done, all-games and reset views also get
 * debounced click listeners that call target.onClick. unbind clears the same view fields but
 * leaves the click listeners on the views. bind must run after the layout is set and before any
 * bound field is read.
 */
package com.branorio.LineUp;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;
import com.branorio.Widget.ChoosePlayerTabLayout;
import com.branorio.Widget.NonSwipeableViewPager;

/**
 * The unchecked warning comes from castView returning a generic type inferred from each assigned
 * field.
 */
@SuppressWarnings({"unchecked", "UnusedParameters"})
public class CreateTeamActivity$$ViewBinder<T extends com.branorio.LineUp.CreateTeamActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local is reused for every lookup; each castView gets the id and label again so a
        // type mismatch is reported against the right field.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.div1, "field 'div1'");
        // div1 is declared as a plain View, so it is stored without a cast.
        target.div1 = view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.matchListPrg, "field 'matchPrg'");
        target.matchPrg = finder.castView(view, R.id.matchListPrg, "field 'matchPrg'");
        view = finder.findRequiredView(source, R.id.custumTab, "field 'custumTab'");
        target.custumTab = finder.castView(view, R.id.custumTab, "field 'custumTab'");
        view = finder.findRequiredView(source, R.id.selected_tv, "field 'selected_player_tv'");
        target.selected_player_tv = finder.castView(view, R.id.selected_tv, "field 'selected_player_tv'");
        // The label names both the field and the method because this one view both fills done_btn
        // and receives clicks.
        view = finder.findRequiredView(source, R.id.done_btn, "field 'done_btn' and method 'onClick'");
        target.done_btn = finder.castView(view, R.id.done_btn, "field 'done_btn'");
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // fast double tap reaches onClick once; passing p0 lets onClick tell the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.searchtoolbar, "field 'searchtoolbar'");
        target.searchtoolbar = finder.castView(view, R.id.searchtoolbar, "field 'searchtoolbar'");
        view = finder.findRequiredView(source, R.id.selection_ll, "field 'selectionLl'");
        target.selectionLl = finder.castView(view, R.id.selection_ll, "field 'selectionLl'");
        view = finder.findRequiredView(source, R.id.salary_ll, "field 'salary_ll'");
        target.salary_ll = finder.castView(view, R.id.salary_ll, "field 'salary_ll'");
        view = finder.findRequiredView(source, R.id.salary_tv, "field 'salaryTv'");
        target.salaryTv = finder.castView(view, R.id.salary_tv, "field 'salaryTv'");
        view = finder.findRequiredView(source, R.id.all_game_iv, "field 'allGameIv' and method 'onClick'");
        target.allGameIv = finder.castView(view, R.id.all_game_iv, "field 'allGameIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.game_list_rcv, "field 'gameListRcv'");
        target.gameListRcv = finder.castView(view, R.id.game_list_rcv, "field 'gameListRcv'");
        view = finder.findRequiredView(source, R.id.all_games_rl, "field 'allGamesRl'");
        target.allGamesRl = finder.castView(view, R.id.all_games_rl, "field 'allGamesRl'");
        view = finder.findRequiredView(source, R.id.game_list_rl, "field 'gameListRl'");
        target.gameListRl = finder.castView(view, R.id.game_list_rl, "field 'gameListRl'");
        view = finder.findRequiredView(source, R.id.filter_ll, "field 'filterLl'");
        target.filterLl = finder.castView(view, R.id.filter_ll, "field 'filterLl'");
        view = finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar_view, "field 'toolbar'");
        // The reset view has no field on the activity, only the click route, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls each stored view field so the activity no longer holds the views; the reset view
        // is absent here because it was never stored.
        target.viewPager = null;
        target.div1 = null;
        target.progressBar = null;
        target.matchPrg = null;
        target.custumTab = null;
        target.selected_player_tv = null;
        target.done_btn = null;
        target.searchtoolbar = null;
        target.selectionLl = null;
        target.salary_ll = null;
        target.salaryTv = null;
        target.allGameIv = null;
        target.gameListRcv = null;
        target.allGamesRl = null;
        target.gameListRl = null;
        target.filterLl = null;
        target.toolbar = null;
    }
}

/*
 * Connects the six view fields of the upcoming-match header holder to their views by id when bind
 * runs, and sets them all back to null on unbind. Each view is looked up as required, so a header
 * layout missing any of these ids makes bind fail rather than leave a field null. castView then
 * gives the view the field's declared type, and each description string names the field in any
 * such error.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class MyContestUpcomingMatchAdapter$HeadrViewHolder$$ViewBinder<T extends MyContestUpcomingMatchAdapter.HeadrViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container_ll, "field 'mContainerLL'");
        target.mContainerLL = finder.castView(view, R.id.container_ll, "field 'mContainerLL'");
        view = finder.findRequiredView(source, R.id.league_name_tv, "field 'leagueNameTV'");
        target.leagueNameTV = finder.castView(view, R.id.league_name_tv, "field 'leagueNameTV'");
        view = finder.findRequiredView(source, R.id.prisepool_tv, "field 'prisepoolTV'");
        target.prisepoolTV = finder.castView(view, R.id.prisepool_tv, "field 'prisepoolTV'");
        view = finder.findRequiredView(source, R.id.matches_tv, "field 'matchesTV'");
        target.matchesTV = finder.castView(view, R.id.matches_tv, "field 'matchesTV'");
        view = finder.findRequiredView(source, R.id.top_ll, "field 'mTopLL'");
        target.mTopLL = finder.castView(view, R.id.top_ll, "field 'mTopLL'");
        view = finder.findRequiredView(source, R.id.logo_iv, "field 'mTeamLogo'");
        target.mTeamLogo = finder.castView(view, R.id.logo_iv, "field 'mTeamLogo'");
    }

    /**
     * After this, the holder no longer keeps references to the row's views.
     */
    @Override public void unbind(T target) {
        target.mContainerLL = null;
        target.leagueNameTV = null;
        target.prisepoolTV = null;
        target.matchesTV = null;
        target.mTopLL = null;
        target.mTeamLogo = null;
    }
}

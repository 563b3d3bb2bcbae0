/*
 * Butter Knife binding for CreateTeamFragment: bind looks up the player list and the bottom loader
 * layout by resource id in the given source and casts them into the fragment's fields, failing if
 * either view is absent.
 */
package com.branorio.LineUp;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.branorio.R;

public class CreateTeamFragment$$ViewBinder<T extends com.branorio.LineUp.CreateTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.playerList, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.playerList, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    target.bottom_loader_rl = (RelativeLayout) finder.castView(view, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
  }

  /**
   * Nulling both fields drops the fragment's references to the unbound views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.bottom_loader_rl = null;
  }
}

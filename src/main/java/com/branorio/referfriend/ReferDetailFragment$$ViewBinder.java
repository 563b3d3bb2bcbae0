/*
 * Connects ReferDetailFragment's view fields to its inflated layout. bind looks up each required
 * view by id in source, casts it to the field's type and assigns it, and unbind sets the same
 * seven fields back to null. Each description string names the field in the library's error when a
 * view is absent.
 */
package com.branorio.referfriend;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class ReferDetailFragment$$ViewBinder<T extends ReferDetailFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails instead of returning null, so every id here must exist in the
		// layout passed as source.
		view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipe_rl, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
		target.bottom_loader_rl = finder.castView(view, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
		view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'nodata_available_tv'");
		target.nodata_available_tv = finder.castView(view, R.id.nodata_available_tv, "field 'nodata_available_tv'");
		view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
		target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
		view = finder.findRequiredView(source, R.id.amount_tv, "field 'amountTv'");
		target.amountTv = finder.castView(view, R.id.amount_tv, "field 'amountTv'");
		view = finder.findRequiredView(source, R.id.child_rl, "field 'childRl'");
		target.childRl = finder.castView(view, R.id.child_rl, "field 'childRl'");
		view = finder.findRequiredView(source, R.id.card_recycler_view_vertical, "field 'cardRecyclerViewVertical'");
		target.cardRecyclerViewVertical = finder.castView(view, R.id.card_recycler_view_vertical, "field 'cardRecyclerViewVertical'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops references to the destroyed view. ReferDetailFragment checks
		// swipeRefreshLayout for null to ignore replies that arrive afterwards.
		target.swipeRefreshLayout = null;
		target.bottom_loader_rl = null;
		target.nodata_available_tv = null;
		target.nameTv = null;
		target.amountTv = null;
		target.childRl = null;
		target.cardRecyclerViewVertical = null;
	}
}

/*
 * Connects ReferFragment's two text views and share button to its layout by id, and routes share
 * button clicks to onViewClicked. unbind nulls the three fields.
 */
package com.branorio.referfriend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class ReferFragment$$ViewBinder<T extends ReferFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.refer_code_tv, "field 'referCodeTv'");
		target.referCodeTv = finder.castView(view, R.id.refer_code_tv, "field 'referCodeTv'");
		view = finder.findRequiredView(source, R.id.refer_fr_tv, "field 'referFrTv'");
		target.referFrTv = finder.castView(view, R.id.refer_fr_tv, "field 'referFrTv'");
		view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
		target.shareBtn = finder.castView(view, R.id.share_btn, "field 'shareBtn'");
		// The debouncing listener drops clicks that follow each other too quickly, so a fast
		// double tap starts one share.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.referCodeTv = null;
		target.referFrTv = null;
		target.shareBtn = null;
	}
}

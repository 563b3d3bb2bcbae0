/*
 * Connects a dashboard fragment's fields to the views of its layout through ButterKnife, and
 * clears them again. bind looks up each required view by resource ID in source, casts it to the
 * field's declared type and stores it on the fragment. It also installs debounced click listeners
 * that forward to the fragment's onClick and, for the four info icons, to onViewClicked as well.
 * unbind sets every field that bind filled back to null. bind needs the layout to exist in source,
 * and the fields hold views only between bind and unbind.
 */
package com.branorio.Dashboard;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

/**
 * Serves one fixed layout for any DashboardFragment subtype T. It keeps no state of its own, so
 * one instance can bind and unbind many targets.
 */
public class DashboardFragment$$ViewBinder<T extends com.branorio.Dashboard.DashboardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the layout in a fixed order. Every lookup is required, so the first missing ID or wrong
   * widget type throws: fields before it stay set and fields after it are never assigned. target
   * is final so the anonymous listeners below can capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup and overwritten at each step, so each
    // setOnClickListener call must come straight after the lookup of its own view.
    View view;
    // When the ID is absent from source, findRequiredView throws an IllegalStateException instead
    // of returning null. The quoted text names the field, so the message points at the member to
    // check.
    view = finder.findRequiredView(source, R.id.lesson_iv, "field 'lessonIv_'");
    // castView does the cast; if the view is not an ImageView, it turns the ClassCastException
    // into an IllegalStateException naming the field and the ID.
    target.lessonIv_ = (ImageView) finder.castView(view, R.id.lesson_iv, "field 'lessonIv_'");
    view = finder.findRequiredView(source, R.id.quick_check_iv, "field 'quickCheckIv_'");
    target.quickCheckIv_ = (ImageView) finder.castView(view, R.id.quick_check_iv, "field 'quickCheckIv_'");
    view = finder.findRequiredView(source, R.id.lineup_iv, "field 'lineupIv_'");
    target.lineupIv_ = (ImageView) finder.castView(view, R.id.lineup_iv, "field 'lineupIv_'");
    // The quoted string only feeds the error message, while the assignment is a plain field write.
    // Renaming a field therefore means editing the assignment and both strings.
    view = finder.findRequiredView(source, R.id.check_result_iv, "field 'check_result_iv'");
    target.check_result_iv = (ImageView) finder.castView(view, R.id.check_result_iv, "field 'check_result_iv'");
    view = finder.findRequiredView(source, R.id.current_week_tv, "field 'currentWeekTv'");
    target.currentWeekTv = (TextView) finder.castView(view, R.id.current_week_tv, "field 'currentWeekTv'");
    view = finder.findRequiredView(source, R.id.lesson_title_tv, "field 'lesson_title_tv'");
    target.lesson_title_tv = (TextView) finder.castView(view, R.id.lesson_title_tv, "field 'lesson_title_tv'");
    view = finder.findRequiredView(source, R.id.lesson_data_ll, "field 'lessonDataLl'");
    target.lessonDataLl = (LinearLayout) finder.castView(view, R.id.lesson_data_ll, "field 'lessonDataLl'");
    view = finder.findRequiredView(source, R.id.no_qiuze_view_tv, "field 'no_qiuze_view_tv'");
    target.no_qiuze_view_tv = (TextView) finder.castView(view, R.id.no_qiuze_view_tv, "field 'no_qiuze_view_tv'");
    view = finder.findRequiredView(source, R.id.hint_tv_1, "field 'hint_tv_1'");
    target.hint_tv_1 = (TextView) finder.castView(view, R.id.hint_tv_1, "field 'hint_tv_1'");
    view = finder.findRequiredView(source, R.id.hint_tv_2, "field 'hint_tv_2'");
    target.hint_tv_2 = (TextView) finder.castView(view, R.id.hint_tv_2, "field 'hint_tv_2'");
    view = finder.findRequiredView(source, R.id.hint_tv_3, "field 'hint_tv_3'");
    target.hint_tv_3 = (TextView) finder.castView(view, R.id.hint_tv_3, "field 'hint_tv_3'");
    view = finder.findRequiredView(source, R.id.hint_tv_4, "field 'hint_tv_4'");
    target.hint_tv_4 = (TextView) finder.castView(view, R.id.hint_tv_4, "field 'hint_tv_4'");
    view = finder.findRequiredView(source, R.id.hint_iv_1, "field 'hint_iv_1'");
    target.hint_iv_1 = (ImageView) finder.castView(view, R.id.hint_iv_1, "field 'hint_iv_1'");
    view = finder.findRequiredView(source, R.id.hint_iv_2, "field 'hint_iv_2'");
    target.hint_iv_2 = (ImageView) finder.castView(view, R.id.hint_iv_2, "field 'hint_iv_2'");
    view = finder.findRequiredView(source, R.id.hint_iv_3, "field 'hint_iv_3'");
    target.hint_iv_3 = (ImageView) finder.castView(view, R.id.hint_iv_3, "field 'hint_iv_3'");
    view = finder.findRequiredView(source, R.id.hint_iv_4, "field 'hint_iv_4'");
    target.hint_iv_4 = (ImageView) finder.castView(view, R.id.hint_iv_4, "field 'hint_iv_4'");
    view = finder.findRequiredView(source, R.id.lesson_sw, "field 'lesson_sw'");
    target.lesson_sw = (ScrollView) finder.castView(view, R.id.lesson_sw, "field 'lesson_sw'");
    view = finder.findRequiredView(source, R.id.quick_quize_sw, "field 'quick_quize_sw'");
    target.quick_quize_sw = (ScrollView) finder.castView(view, R.id.quick_quize_sw, "field 'quick_quize_sw'");
    view = finder.findRequiredView(source, R.id.quick_check_data_ll, "field 'quickCheckDataLl'");
    target.quickCheckDataLl = (LinearLayout) finder.castView(view, R.id.quick_check_data_ll, "field 'quickCheckDataLl'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'top_ll'");
    target.top_ll = (LinearLayout) finder.castView(view, R.id.top_ll, "field 'top_ll'");
    view = finder.findRequiredView(source, R.id.result_rl, "field 'result_rl'");
    target.result_rl = (RelativeLayout) finder.castView(view, R.id.result_rl, "field 'result_rl'");
    // One lookup serves a field and two handler methods, so the description lists all three and a
    // missing view reports all of them.
    view = finder.findRequiredView(source, R.id.lesson_info_iv, "field 'lessonInfoIv', method 'onClick', and method 'onViewClicked'");
    target.lessonInfoIv = (ImageView) finder.castView(view, R.id.lesson_info_iv, "field 'lessonInfoIv'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view. A second click on this or any other debounced view, arriving before
    // that post runs, is dropped and doClick is not called.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onClick runs before onViewClicked on the same click. If onClick throws, onViewClicked
          // is skipped, and any state onClick changes is already visible when onViewClicked runs.
          target.onClick(p0);
          target.onViewClicked(p0);
        }
      });
    // Same pattern as the lesson info icon: one view, a typed field and two handlers called in a
    // fixed order.
    view = finder.findRequiredView(source, R.id.quick_info_iv, "field 'quickInfoIv', method 'onClick', and method 'onViewClicked'");
    target.quickInfoIv = (ImageView) finder.castView(view, R.id.quick_info_iv, "field 'quickInfoIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lineup_info_iv, "field 'lineupInfoIv', method 'onClick', and method 'onViewClicked'");
    target.lineupInfoIv = (ImageView) finder.castView(view, R.id.lineup_info_iv, "field 'lineupInfoIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.result_info_iv, "field 'resultInfoIv', method 'onClick', and method 'onViewClicked'");
    target.resultInfoIv = (ImageView) finder.castView(view, R.id.result_info_iv, "field 'resultInfoIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
          target.onViewClicked(p0);
        }
      });
    // Plain field bindings resume here; this binder gives these views no listener.
    view = finder.findRequiredView(source, R.id.main_data_rl, "field 'main_data_rl'");
    target.main_data_rl = (RelativeLayout) finder.castView(view, R.id.main_data_rl, "field 'main_data_rl'");
    view = finder.findRequiredView(source, R.id.no_lesson_found_tv, "field 'noLessonFoundTv'");
    target.noLessonFoundTv = (TextView) finder.castView(view, R.id.no_lesson_found_tv, "field 'noLessonFoundTv'");
    view = finder.findRequiredView(source, R.id.mail_srl, "field 'mail_srl'");
    target.mail_srl = (SwipeRefreshLayout) finder.castView(view, R.id.mail_srl, "field 'mail_srl'");
    // The layout ID sliding_drawer differs from the field name sliding_drawer_m, as tabs differs
    // from tabLayout, so a search by field name will not find the ID. Renaming either side means
    // editing this pair of lines, including the description.
    view = finder.findRequiredView(source, R.id.sliding_drawer, "field 'sliding_drawer_m'");
    target.sliding_drawer_m = (SlidingDrawer) finder.castView(view, R.id.sliding_drawer, "field 'sliding_drawer_m'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.weekly_ll, "field 'weekly_ll'");
    target.weekly_ll = (LinearLayout) finder.castView(view, R.id.weekly_ll, "field 'weekly_ll'");
    view = finder.findRequiredView(source, R.id.overall_ll, "field 'overall_ll'");
    target.overall_ll = (LinearLayout) finder.castView(view, R.id.overall_ll, "field 'overall_ll'");
    view = finder.findRequiredView(source, R.id.result_rv, "field 'result_rv'");
    target.result_rv = (RecyclerView) finder.castView(view, R.id.result_rv, "field 'result_rv'");
    // The buttons only call onClick, which also receives clicks from the icons and click areas.
    // The clicked view passed as p0 is the only thing that tells the sources apart.
    view = finder.findRequiredView(source, R.id.submit_q_btn, "field 'submit_q_btn' and method 'onClick'");
    target.submit_q_btn = (Button) finder.castView(view, R.id.submit_q_btn, "field 'submit_q_btn'");
    // A button tap and an info icon tap in quick succession share the same debounce flag, so only
    // the first of them reaches the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.continue_btn, "field 'continue_btn' and method 'onClick'");
    target.continue_btn = (Button) finder.castView(view, R.id.continue_btn, "field 'continue_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The user, rank, points and bonus views from here up to result_title_tv are fields only and
    // carry no listeners.
    view = finder.findRequiredView(source, R.id.user_iv, "field 'userIv'");
    target.userIv = (ImageView) finder.castView(view, R.id.user_iv, "field 'userIv'");
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'rankTv'");
    target.rankTv = (TextView) finder.castView(view, R.id.rank_tv, "field 'rankTv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.points_tv, "field 'pointsTv'");
    target.pointsTv = (TextView) finder.castView(view, R.id.points_tv, "field 'pointsTv'");
    view = finder.findRequiredView(source, R.id.right_ll, "field 'rightLl'");
    target.rightLl = (LinearLayout) finder.castView(view, R.id.right_ll, "field 'rightLl'");
    view = finder.findRequiredView(source, R.id.quick_check_tv, "field 'quickCheckTv'");
    target.quickCheckTv = (TextView) finder.castView(view, R.id.quick_check_tv, "field 'quickCheckTv'");
    view = finder.findRequiredView(source, R.id.line_up_pts_tv, "field 'lineUpPtsTv'");
    target.lineUpPtsTv = (TextView) finder.castView(view, R.id.line_up_pts_tv, "field 'lineUpPtsTv'");
    view = finder.findRequiredView(source, R.id.bonus_tv, "field 'bonusTv'");
    target.bonusTv = (TextView) finder.castView(view, R.id.bonus_tv, "field 'bonusTv'");
    view = finder.findRequiredView(source, R.id.one_tv, "field 'one_tv'");
    target.one_tv = (TextView) finder.castView(view, R.id.one_tv, "field 'one_tv'");
    view = finder.findRequiredView(source, R.id.bonusn_tv, "field 'bonusn_tv'");
    target.bonusn_tv = (TextView) finder.castView(view, R.id.bonusn_tv, "field 'bonusn_tv'");
    view = finder.findRequiredView(source, R.id.line_up_tv, "field 'line_up_tv'");
    target.line_up_tv = (TextView) finder.castView(view, R.id.line_up_tv, "field 'line_up_tv'");
    view = finder.findRequiredView(source, R.id.quick_tv, "field 'quick_tv'");
    target.quick_tv = (TextView) finder.castView(view, R.id.quick_tv, "field 'quick_tv'");
    view = finder.findRequiredView(source, R.id.result_title_tv, "field 'result_title_tv'");
    target.result_title_tv = (TextView) finder.castView(view, R.id.result_title_tv, "field 'result_title_tv'");
    // From here on, views are looked up and given a listener but not stored on the target, so
    // unbind has nothing to clear for them. Being required, a missing one still makes bind throw.
    view = finder.findRequiredView(source, R.id.lesson_click_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.check_click_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lineup_click_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.result_click_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // A text view takes clicks here like the layouts above it, with the same single onClick
    // handler.
    view = finder.findRequiredView(source, R.id.result_title_2_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Last lookup. The scratch variable ends up holding this view, but it is local and dropped
    // when bind returns.
    view = finder.findRequiredView(source, R.id.scoring_rules_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the 48 fields bind assigned, in the same order, so the target no longer refers to any
   * of these views afterwards. Listeners set in bind are not removed; they keep calling the
   * target's handlers as long as their views get clicks.
   */
  @Override
  public void unbind(T target) {
    // Each field assigned in bind needs a matching null here, or its view stays reachable from the
    // fragment after unbind.
    target.lessonIv_ = null;
    target.quickCheckIv_ = null;
    target.lineupIv_ = null;
    target.check_result_iv = null;
    target.currentWeekTv = null;
    target.lesson_title_tv = null;
    target.lessonDataLl = null;
    target.no_qiuze_view_tv = null;
    target.hint_tv_1 = null;
    target.hint_tv_2 = null;
    target.hint_tv_3 = null;
    target.hint_tv_4 = null;
    target.hint_iv_1 = null;
    target.hint_iv_2 = null;
    target.hint_iv_3 = null;
    target.hint_iv_4 = null;
    target.lesson_sw = null;
    target.quick_quize_sw = null;
    target.quickCheckDataLl = null;
    target.top_ll = null;
    target.result_rl = null;
    target.lessonInfoIv = null;
    target.quickInfoIv = null;
    target.lineupInfoIv = null;
    target.resultInfoIv = null;
    target.main_data_rl = null;
    target.noLessonFoundTv = null;
    target.mail_srl = null;
    target.sliding_drawer_m = null;
    target.tabLayout = null;
    target.weekly_ll = null;
    target.overall_ll = null;
    target.result_rv = null;
    target.submit_q_btn = null;
    target.continue_btn = null;
    target.userIv = null;
    target.rankTv = null;
    target.userNameTv = null;
    target.pointsTv = null;
    target.rightLl = null;
    target.quickCheckTv = null;
    target.lineUpPtsTv = null;
    target.bonusTv = null;
    target.one_tv = null;
    target.bonusn_tv = null;
    target.line_up_tv = null;
    target.quick_tv = null;
    // result_title_tv is also the last field bound, so the two lists end together; a field added
    // to bind belongs in both.
    target.result_title_tv = null;
  }
}

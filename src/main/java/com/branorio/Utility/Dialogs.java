/*
 * Static helpers that build Android AlertDialogs and Alerter top bars and report the user's choice
 * through listener interfaces from the app's Interface and Adapter packages. No state is shared
 * between calls: each method builds its views and choices afresh, keeping per-dialog state in
 * final locals or one-element arrays captured by the click handlers. AlertDialog creates its
 * buttons only when shown, so tags and custom button handlers are attached after show. Dialogs
 * that must stay open on bad input replace the positive button's click listener after show, which
 * skips the built-in dismiss until the input passes.
 */
package com.branorio.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.branorio.Adapter.CaptainVAdapter;
import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.Interface.OnItemClickAdapter;
import com.branorio.Interface.OnItemClickInAdapter;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Interface.OnMultipleItemClickListener;
import com.branorio.LineUp.MyTeamActivity;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.FixtureModels;
import com.branorio.Model.PlayerModel;
import com.branorio.Model.SeasonScheduleModel;
import com.branorio.Model.TeamListModel;
import com.branorio.Model.UserModel;
import com.branorio.R;
import com.tapadoo.alerter.Alerter;
import com.tapadoo.alerter.OnHideAlertListener;

import java.util.ArrayList;

/**
 * The app's dialogs: top alerts, confirmations, pickers and the team dialogs used when joining a
 * contest. Every method builds and shows its dialog at once, except getProgressesDialog, which
 * returns the dialog for the caller to show.
 */
public class Dialogs {

    /**
     * Formations offered when a new lineup is started, as DF-MF-FW counts.
     */
    private static final String[] FORMATIONS = {"4-4-2", "4-3-3", "3-5-2", "3-4-3", "4-5-1", "5-3-2", "5-4-1"};

    /**
     * Chooses both the title string and the bar colour in Alert: Error gives red, Success green.
     */
    public enum AlertType {
        Error, Success
    }

    /**
     * Same as the four-argument form, with no hide listener.
     */
    public static void Alert(Context context, String message, AlertType alertType) {
        Alert(context, message, alertType, null);
    }

    /**
     * Shows the message in a bar at the top of the screen, red for errors and green for success.
     * The listener, when given, runs once the bar has gone.
     */
    public static void Alert(Context context, String message, AlertType alertType, OnHideAlertListener onHideAlertListener) {
        // Alerter.create takes an Activity, so context must be one; any other Context throws
        // ClassCastException here.
        Alerter alerter = Alerter.create((Activity) context);
        alerter.setTitle(context.getString(alertType == AlertType.Error ? R.string.dlg_alert_error : R.string.dlg_alert_success));
        alerter.setText(message);
        alerter.setBackgroundColorRes(alertType == AlertType.Error ? R.color.red_500 : R.color.green_500);
        // The bar stays for 3000 ms before hiding itself.
        alerter.setDuration(3000);
        if (onHideAlertListener != null) {
            alerter.setOnHideListener(onHideAlertListener);
        }
        alerter.show();
    }

    /**
     * Asks for a formation. type 1 offers a turbo lineup, type 2 a normal one, 3 both. The
     * listener gets the pressed button, tagged with the lineup type string, and the chosen
     * formation.
     */
    public static void LinupTypeDialog(Context context, int selected, int type, final DialogClickLitener listener) {
        // A one-element array lets the anonymous list listener update the choice; an out-of-range
        // selected, e.g. -1 or 7, falls back to index 0, "4-4-2".
        final int[] checked = {selected >= 0 && selected < FORMATIONS.length ? selected : 0};
        final String normal = context.getString(R.string.normal_lineup);
        final String turbo = context.getString(R.string.turbo_lineup);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_choose_formation)
                .setSingleChoiceItems(FORMATIONS, checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setNegativeButton(R.string.dlg_cancel, null);
        // Shared by the positive and neutral buttons; the listener tells them apart by the tag set
        // after show and gets the formation at the last index picked.
        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(((AlertDialog) dialog).getButton(which), FORMATIONS[checked[0]]);
            }
        };
        // The positive button's tag is turbo for type 1 and normal otherwise; any type other than
        // 1 or 2 gets both buttons, with the neutral one as turbo.
        final String positiveType;
        if (type == 1) {
            builder.setPositiveButton(R.string.dlg_turbo_lineup, buttonListener);
            positiveType = turbo;
        } else if (type == 2) {
            builder.setPositiveButton(R.string.dlg_normal_lineup, buttonListener);
            positiveType = normal;
        } else {
            builder.setPositiveButton(R.string.dlg_normal_lineup, buttonListener);
            builder.setNeutralButton(R.string.dlg_turbo_lineup, buttonListener);
            positiveType = normal;
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // Tags are set only after show, because the dialog creates its buttons when shown; the
        // neutral button is tagged turbo in every case.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTag(positiveType);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTag(turbo);
    }

    /**
     * Two-button question. The negative button reports click id 0, the positive one id 1.
     */
    public static void confirmationDialog(Context context, final OnItemClickInAdapter listener, String title, String message, String negativeText, String positiveText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The second and third arguments carry nothing here: always 0 and null.
                        listener.onClickItems(0, 0, null);
                    }
                })
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickItems(1, 0, null);
                    }
                })
                .show();
    }

    /**
     * Asks for a league name. The dialog stays open until a non-blank name is entered, then hands
     * the trimmed name to the listener.
     */
    public static void crateLeagueDialog(Context context, final DialogClickLitener listener) {
        // Inflated with no parent, since setView below places it in the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_create_league, null);
        final EditText nameEt = (EditText) view.findViewById(R.id.dlg_league_name_et);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_create_league)
                .setView(view)
                .setPositiveButton(R.string.dlg_create, null)
                .setNegativeButton(R.string.dlg_cancel, null)
                .create();
        dialog.show();
        // Replacing the button's click listener skips AlertDialog's automatic dismiss, so the
        // dialog closes only through the dismiss call below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEt.getText().toString().trim();
                // Input of only spaces trims to empty, e.g. "   " shows the error and keeps the
                // dialog open.
                if (name.length() == 0) {
                    nameEt.setError(v.getContext().getString(R.string.dlg_league_name_required));
                    return;
                }
                // The dialog is closed before the listener receives the name.
                dialog.dismiss();
                listener.onClick(v, name);
            }
        });
    }

    /**
     * Tells the user the balance does not cover the contest's entry fee. "Add cash" hands the
     * entry fee to the listener.
     */
    public static void enoughCashDialog(Context context, final ContestModel contestModel, final DialogClickLitener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_not_enough_cash)
                .setMessage(context.getString(R.string.dlg_not_enough_cash_message,
                        context.getString(R.string.currency) + contestModel.getEntry_fee()))
                .setPositiveButton(R.string.dlg_add_cash, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry fee is passed as the listener's text argument, with the
                        // pressed button as the view.
                        listener.onClick(((AlertDialog) dialog).getButton(which), contestModel.getEntry_fee());
                    }
                })
                .setNegativeButton(R.string.dlg_cancel, null)
                .show();
    }

    /**
     * Single-choice list of games ("HOME vs AWAY", or the home text alone when away is empty).
     * The chosen index goes to the listener as text.
     */
    public static void filtereDialog(Context context, ArrayList<SeasonScheduleModel> list, int selected, final DialogClickLitener listener) {
        // Labels are built in list order, so the index chosen in the click handler indexes list
        // directly.
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            SeasonScheduleModel model = list.get(i);
            // Home "ARS" with an empty away gives "ARS"; with away "CHE" it gives "ARS vs CHE".
            items[i] = TextUtils.isEmpty(model.getAway()) ? model.getHome() : model.getHome() + " vs " + model.getAway();
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_filter_by_game)
                .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing a row closes the dialog at once; there is no confirm button.
                        dialog.dismiss();
                        // The index goes as text, e.g. the third row gives "2", and the caller
                        // must parse it back.
                        listener.onClick(((AlertDialog) dialog).getListView(), String.valueOf(which));
                    }
                })
                .setNegativeButton(R.string.dlg_cancel, null)
                .show();
    }

    /**
     * Lets the user mark one captain (role "1") and one vice captain (role "2") in the lineup.
     * "Save" hands the lineup back once both are chosen.
     */
    public static void getCaptainViceCaptainDialog(final Activity activity, String title, ArrayList<PlayerModel> list, final OnItemClickCostom listener, final int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_captain_vice_captain, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dlg_captain_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final CaptainVAdapter adapter = new CaptainVAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The adapter holds the caller's list; what goes back on save is whatever adapter.getList
        // returns.
        adapter.setList(list);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? activity.getString(R.string.select_captain_and_vc) : title)
                .setView(view)
                .setPositiveButton(R.string.dlg_save, null)
                .setNegativeButton(R.string.dlg_cancel, null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while CaptainVAdapter.isCaptainSelected returns false;
                // what counts as chosen is decided there, and it also receives the activity.
                if (adapter.isCaptainSelected(adapter.getList(), activity)) {
                    dialog.dismiss();
                    // The Save button's view id goes first and the caller's position is passed
                    // back unchanged.
                    listener.onClick(v.getId(), position, adapter.getList());
                }
            }
        });
    }

    /**
     * A spinner with an optional message, returned unshown.
     */
    public static Dialog getProgressesDialog(FragmentActivity activity, String message) {
        // Indeterminate, so it shows a spinner rather than a progress bar; a null or empty message
        // falls back to the loading string.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.dlg_loading) : message);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Picks a minimum and a maximum from the offered point values. minPoint and maxPoint preselect
     * the current range (-1 = none). The listener gets "min-max" and then min and max as extras.
     */
    public static void rangeDialog(FragmentActivity activity, ArrayList<String> rangeList, final DialogClickLitener listener, int minPoint, int maxPoint) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_range, null);
        final Spinner minSp = (Spinner) view.findViewById(R.id.dlg_range_min_sp);
        final Spinner maxSp = (Spinner) view.findViewById(R.id.dlg_range_max_sp);
        // Two adapters over the same list, so each spinner offers every value.
        ArrayAdapter<String> minAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, rangeList);
        minAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> maxAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, rangeList);
        maxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        minSp.setAdapter(minAdapter);
        maxSp.setAdapter(maxAdapter);
        // Preselection looks the number up as text, e.g. minPoint 10 matches only an entry "10";
        // -1 or any value not in the list finds nothing.
        int minIndex = rangeList.indexOf(String.valueOf(minPoint));
        int maxIndex = rangeList.indexOf(String.valueOf(maxPoint));
        minSp.setSelection(minIndex >= 0 ? minIndex : 0);
        // With no match, min starts at the first entry and max at the last, so the whole range is
        // preselected.
        maxSp.setSelection(maxIndex >= 0 ? maxIndex : rangeList.size() - 1);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.dlg_set_range)
                .setView(view)
                .setPositiveButton(R.string.dlg_set, null)
                .setNegativeButton(R.string.dlg_cancel, null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min = (String) minSp.getSelectedItem();
                String max = (String) maxSp.getSelectedItem();
                // getSelectedItem is null when rangeList is empty; the press is then ignored and
                // the dialog stays open.
                if (min == null || max == null) {
                    return;
                }
                // The values are compared through UtilityFunctions.parseDataType, not as strings;
                // equal values pass, e.g. "10" and "10".
                if (UtilityFunctions.parseDataType(min, 0) > UtilityFunctions.parseDataType(max, 0)) {
                    Toast.makeText(v.getContext(), R.string.dlg_range_invalid, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // The text is min and max joined with "-", e.g. "10" and "50" give "10-50",
                // followed by the two values as separate extras.
                listener.onClick(v, min + "-" + max, min, max);
            }
        });
    }

    /**
     * Plain message with an OK button. An empty title shows none.
     */
    public static void showAlertDialog(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dlg_ok, null);
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * Offers to create a team. "Create team" hands the listener an Intent for a new lineup of
     * the given type in the given collection.
     */
    public static void showAlertDialogForCreateTeam(String title, String message, final Context context, final CollectionListModel collectionListModel, final String lineUpType, final OnItemClickCostom listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dlg_create_team, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new-lineup intent: false and empty strings, where showTeamsOnly passes
                        // true and a lineup id to open an existing lineup.
                        Intent intent = MyTeamActivity.getIntent(context, collectionListModel, false, "", lineUpType, "", "");
                        // The button's view id and position 0 go with the Intent; starting it is
                        // left to the listener.
                        listener.onClick(((AlertDialog) dialog).getButton(which).getId(), 0, intent);
                    }
                })
                .setNegativeButton(R.string.dlg_cancel, null)
                .show();
    }

    /**
     * Tappable list. The listener gets the title id, the tapped position and its text. A title
     * id of 0 shows no title.
     */
    public static void showListSelection(Context context, final int titleId, final OnItemClickAdapter listener, final ArrayList<String> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(titleId, which, items.get(which));
                    }
                });
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.show();
    }

    /**
     * No row starts ticked, since a new boolean array is all false.
     */
    public static void showMultiSelection(FragmentActivity activity, int titleId, OnMultipleItemClickListener listener, ArrayList<String> items) {
        showMultiSelection(activity, titleId, listener, items, new boolean[items.size()]);
    }

    /**
     * As the four-argument form, with the rows of the already selected fixtures ticked. A row
     * matches a fixture when it reads "HOME vs AWAY <date shown>".
     */
    public static void showMultiSelection(FragmentActivity activity, int titleId, OnMultipleItemClickListener listener, ArrayList<String> items, ArrayList<FixtureModels> selected) {
        boolean[] checked = new boolean[items.size()];
        if (selected != null) {
            for (FixtureModels models : selected) {
                // Home and away are upper-cased and the date passes through dateFormateToShow, so
                // items must be built the same way to match, e.g. home "ars" and away "che" give
                // "ARS vs CHE " followed by the shown date.
                String label = models.getHome().toUpperCase() + " vs " + models.getAway().toUpperCase() + " "
                        + UtilityFunctions.dateFormateToShow(models.getSeason_scheduled_date());
                int index = items.indexOf(label);
                // Fixtures with no matching row are skipped; when two rows read the same, indexOf
                // ticks only the first.
                if (index >= 0) {
                    checked[index] = true;
                }
            }
        }
        showMultiSelection(activity, titleId, listener, items, checked);
    }

    /**
     * The checked array is both the starting state and the live state, updated on every tick.
     */
    private static void showMultiSelection(FragmentActivity activity, int titleId, final OnMultipleItemClickListener listener, ArrayList<String> items, final boolean[] checked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMultiChoiceItems(items.toArray(new String[items.size()]), checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A copy is handed over, so the listener keeps its own array apart from
                        // the one the dialog changes.
                        listener.onMultipleItemClick(checked.clone());
                    }
                })
                .setNegativeButton(R.string.dlg_cancel, null);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.show();
    }

    /**
     * Yes/No question. The listener gets choice 1 for "Yes" and 0 for "No".
     */
    public static void showOkCancelDialog_new(Context context, String message, final OnItemClickAdapter listener) {
        final String yes = context.getString(R.string.dlg_yes);
        final String no = context.getString(R.string.dlg_no);
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice code first, 0 as the position, then the button's text.
                        listener.onClick(1, 0, yes);
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(0, 0, no);
                    }
                })
                .show();
    }

    /**
     * Message with a single OK button, which closes the dialog and then runs the listener.
     */
    public static void showOkDialog(FragmentActivity activity, String title, String message, final View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pressed OK button is passed as the View.
                        listener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * List of the user's teams for joining a contest. A tap hands the listener the position, the
     * team's lineup_master_id and the team.
     */
    public static void showTeamSelectionDialog(String contestId, FragmentActivity activity, final ArrayList<TeamListModel> teams, final OnItemClickListener listener) {
        // Names in list order, so the index chosen indexes teams directly.
        String[] names = new String[teams.size()];
        for (int i = 0; i < teams.size(); i++) {
            names[i] = teams.get(i).getTeam_name();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dlg_select_team)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's list view is passed as the view, with the chosen team's
                        // lineup_master_id and the team itself.
                        listener.onItemClick(((AlertDialog) dialog).getListView(), which,
                                teams.get(which).getLineup_master_id(), teams.get(which));
                    }
                })
                .setNegativeButton(R.string.dlg_cancel, null)
                .show();
    }

    /**
     * Lists the user's teams in a contest. Tapping one opens that lineup for editing.
     */
    public static void showTeamsOnly(final CollectionListModel collectionListModel, final ContestModel contestModel, final FragmentActivity activity, final ArrayList<TeamListModel> teams) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.dlg_your_teams)
                .setNegativeButton(R.string.dlg_close, null);
        // With no teams a message replaces the list, so the dialog still says something.
        if (teams.size() == 0) {
            builder.setMessage(R.string.dlg_no_teams_in_contest);
        } else {
            String[] names = new String[teams.size()];
            for (int i = 0; i < teams.size(); i++) {
                names[i] = teams.get(i).getTeam_name();
            }
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The lineup type follows the contest: "1" in is_turbo_lineup means turbo;
                    // anything else, null included, means normal.
                    String lineUpType = "1".equals(contestModel.getIs_turbo_lineup())
                            ? activity.getString(R.string.turbo_lineup) : activity.getString(R.string.normal_lineup);
                    // The caller's collection model is changed in place to carry the contest's
                    // league id before it goes into the Intent.
                    collectionListModel.setLeague_id(contestModel.getLeague_id());
                    // true with the team's lineup_master_id opens that lineup, unlike the
                    // create-team call, which passes false and an empty id.
                    activity.startActivity(MyTeamActivity.getIntent(activity, collectionListModel, true,
                            teams.get(which).getLineup_master_id(), lineUpType, "", ""));
                }
            });
        }
        builder.show();
    }

    /**
     * Pages through the users, starting at position. "View team" hands the listener the user on
     * the current page.
     */
    public static void showUserInPager(FragmentManager fragmentManager, final FragmentActivity activity, final ArrayList<UserModel> users, int position, String week, final OnItemClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_pager, null);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.dlg_user_pager);
        // The pages are plain views, so this adapter adds each page to the container itself and
        // removes it on destroy; isViewFromObject works because instantiateItem returns that same
        // view.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return users.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                View page = LayoutInflater.from(activity).inflate(R.layout.dialog_user_page, container, false);
                UserModel user = users.get(index);
                ImageView userIv = (ImageView) page.findViewById(R.id.dlg_user_iv);
                TextView nameTv = (TextView) page.findViewById(R.id.dlg_user_name_tv);
                TextView rankTv = (TextView) page.findViewById(R.id.dlg_user_rank_tv);
                TextView scoreTv = (TextView) page.findViewById(R.id.dlg_user_score_tv);
                ImageLoader.displayImageCircle(activity, user.getImage(), userIv, true);
                nameTv.setText(user.getUser_name());
                // A null rank shows "-" and a null score shows "0".
                rankTv.setText(activity.getString(R.string.dlg_user_rank, user.getRank() == null ? "-" : user.getRank()));
                scoreTv.setText(activity.getString(R.string.dlg_user_score, user.getTotal_score() == null ? "0" : user.getTotal_score()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        // Starts on the page at position, set once the adapter is in place.
        pager.setCurrentItem(position);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dlg_week_title, week))
                .setView(view)
                .setPositiveButton(R.string.dlg_view_team, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The user comes from the page showing when the button is pressed, not
                        // from the starting position.
                        int current = pager.getCurrentItem();
                        listener.onItemClick(pager, current, users.get(current));
                    }
                })
                .setNegativeButton(R.string.dlg_close, null)
                .show();
    }

    /**
     * Join dialog: entry fee, the user's teams (first one chosen) and a promo code field. "Join"
     * hands joinListener the chosen team's lineup_master_id; "Create team" hands createListener
     * an empty formation. Both get the promo code as the first extra.
     */
    public static void teamViewDialog(Context context, String entryFee, final ArrayList<TeamListModel> teams, final DialogClickLitener joinListener, final DialogClickLitener createListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_team_view, null);
        TextView feeTv = (TextView) view.findViewById(R.id.dlg_entry_fee_tv);
        final RadioGroup teamGroup = (RadioGroup) view.findViewById(R.id.dlg_team_group);
        final EditText promoEt = (EditText) view.findViewById(R.id.dlg_promo_code_et);
        feeTv.setText(context.getString(R.string.dlg_entry_fee, context.getString(R.string.currency) + entryFee));
        for (int i = 0; i < teams.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // Each button gets a generated id, so the group can check it, and its index in teams
            // as the tag for the Join handler.
            radioButton.setId(View.generateViewId());
            radioButton.setText(teams.get(i).getTeam_name());
            radioButton.setTag(i);
            teamGroup.addView(radioButton);
            // The first team starts checked; with no teams nothing is checked.
            if (i == 0) {
                teamGroup.check(radioButton.getId());
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_join_contest)
                .setView(view)
                .setPositiveButton(R.string.dlg_join, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        View checkedView = teamGroup.findViewById(teamGroup.getCheckedRadioButtonId());
                        // With no team checked Join does nothing but close the dialog, as builder
                        // buttons dismiss it.
                        if (checkedView == null) {
                            return;
                        }
                        // The tag holds the index into teams, so the Integer cast matches
                        // setTag(i).
                        TeamListModel team = teams.get((Integer) checkedView.getTag());
                        // The promo code is trimmed, e.g. " ABC " reaches the listener as "ABC".
                        joinListener.onClick(((AlertDialog) dialog).getButton(which), team.getLineup_master_id(),
                                promoEt.getText().toString().trim());
                    }
                })
                .setNeutralButton(R.string.dlg_create_team, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createListener.onClick(((AlertDialog) dialog).getButton(which), "",
                                promoEt.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.dlg_cancel, null)
                .show();
    }
}

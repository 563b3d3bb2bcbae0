/*
 * Shows the graded result of one lesson quiz. onCreate reads a LessonDataModel from the launching
 * intent, shows its week and posts the lesson's unique id to the lesson-questions API. On success
 * the JSON reply is parsed into a QuestionsQuickModel, which then drives setQuestionInList. That
 * method fills the score header and inflates one row per question into lessonDataLl, marking
 * multiple-choice options or text answers green or red from the returned answers. The parsed model
 * is shared state: the option and text listeners write answers back into its question objects.
 */
package com.branorio.LeaderBoard;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.LessonDataModel;
import com.branorio.Model.QuestionsQuickModel;
import com.branorio.Model.QuestionsQuickModelQuestions;
import com.branorio.R;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class QuizeResultActivity extends BaseActivity {

    @Bind(R.id.toolbar_view)
    Toolbar toolbar;
    @Bind(R.id.lesson_data_ll)
    LinearLayout lessonDataLl;
    @Bind(R.id.current_week_tv)
    TextView currentWeekTv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.correct_tv)
    TextView correctTv;
    @Bind(R.id.total_points_tv)
    TextView totalPointsTv;

    /**
     * Set only from the launching intent; when it is null, onCreate skips both the API call and
     * the week label, and the list stays empty.
     */
    LessonDataModel lessonDataModel = null;
    /**
     * Filled by the API success callback; setQuestionInList reads it, and the row listeners write
     * answers into its question objects.
     */
    private QuestionsQuickModel questionsQuickModel = null;
    /**
     * The success callback reads this field rather than a local, so it parses with whichever
     * request was created last.
     */
    private BaseRequest baseRequest;
    DownloadManager downloadManager;
    /**
     * Assigned and used only inside initToolBar.
     */
    private ActionBar mActionBar;
    private long downloadReference;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quize_result);
        // Binding has to follow setContentView so the annotated fields find views in this layout;
        // the week label below relies on currentWeekTv being bound.
        ButterKnife.bind(this);

        initToolBar();
        // This calls the private no-argument reader, not the static intent builder, and it must
        // run before the null check below.
        getIntentData();
        if (lessonDataModel != null) {
            // The request and the week label run only when a model arrived; for week 3 the label
            // is the week string, a space, then 3.
            Call_getQuestionList(lessonDataModel.getLesson_unique_id());
            currentWeekTv.setText(getAppString(R.string.week) + " " + lessonDataModel.getWeek());
        }
    }

    private void getIntentData() {
        lessonDataModel = (LessonDataModel) getIntent().getSerializableExtra("lessonDataModel");
    }

    /**
     * Builds the launch intent, storing the model under the same "lessonDataModel" key that the
     * private reader uses, so changing one key means changing both.
     */
    public static Intent getIntentData(Context context, LessonDataModel lessonDataModel) {
        Intent intent = new Intent(context, QuizeResultActivity.class);
        intent.putExtra("lessonDataModel", lessonDataModel);
        return intent;
    }

    /**
     * Sends one POST whose body is {"lesson_unique_id": id} with request code 1. The result
     * arrives later in the listener, which is why the listener is registered before callAPIPost.
     */
    public void Call_getQuestionList(String lesson_unique_id) {
        //Call get lesson questions API
        baseRequest = new BaseRequest<>(mContext);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                final JSONObject jsonObject;
                // A null or non-JSONObject payload is dropped without any message, so the screen
                // keeps whatever rows it already had.
                if (dataObject != null && dataObject instanceof JSONObject) {
                    jsonObject = ((JSONObject) dataObject);
                    // setQuestionInList runs only after the parsed model is assigned here, because
                    // it reads questionsQuickModel directly.
                    questionsQuickModel = (QuestionsQuickModel) baseRequest.getDataModels(jsonObject, QuestionsQuickModel.class);
                    setQuestionInList();
                }
            }

            // Server failures and network failures both show the returned message in an error
            // alert and otherwise leave the screen unchanged.
            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(QuizeResultActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(QuizeResultActivity.this, message, Dialogs.AlertType.Error);
            }
        });


        JsonObject jsonObjectRequest = Functions.getInstance().getJsonObject(
                "lesson_unique_id", lesson_unique_id);
        // The endpoint path comes from a string resource, so changing the API route is a resource
        // edit rather than a code edit.
        baseRequest.callAPIPost(1, jsonObjectRequest, getAppString(R.string.api_get_lesson_questions));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status;
        // The toolbar's up arrow, enabled in initToolBar, arrives as android.R.id.home and closes
        // the screen; every other item is passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
                break;
        }
        return status;
    }


    /**
     * Renders the score header and rebuilds lessonDataLl from questionsQuickModel. Each question's
     * is_optional value chooses the row type: "2" inflates a four-option row and "1" inflates a
     * text-answer row. The row is added after the branch, so rows appear in list order.
     */
    private void setQuestionInList() {


        totalPointsTv.setText(questionsQuickModel.getTotal_points() + "");
        String s = "<font color='#00AF00' style='bold'>" + questionsQuickModel.getTotal_correct() + "</font>";
        // Only the correct count is wrapped in a bold green font tag before Html.fromHtml; with 7
        // correct of 10 questions the text reads 7/10, with the 7 in green.
        correctTv.setText(Html.fromHtml(s + "" + "/" + questionsQuickModel.getTotal_question()));

        FontLoader.setLemonTypeface(totalPointsTv, correctTv);

        if (questionsQuickModel != null) {
            // Old rows are cleared first, so a second response replaces the list instead of
            // appending a duplicate set.
            lessonDataLl.removeAllViews();
            for (int k = 0; k < questionsQuickModel.getQuestions().size(); k++) {
                View q_view = null;
                final QuestionsQuickModelQuestions questionsQuickModelQuestions = questionsQuickModel.getQuestions().get(k);
                if (questionsQuickModelQuestions.getIs_optional().equals("2")) {
                    q_view = getLayoutInflater().inflate(R.layout.item_quitions_multichoice_history, null);

                    TextView q_number_tv = (TextView) q_view.findViewById(R.id.q_number_tv);
                    TextView q_tv = (TextView) q_view.findViewById(R.id.q_tv);

                    // k is zero-based, so the first question is labelled "Q.1 " and the fifth "Q.5
                    // ".
                    q_number_tv.setText("Q." + (k + 1) + " ");
                    q_tv.setText(questionsQuickModelQuestions.getQuestion_title());

                    final CheckBox option_1_cb = (CheckBox) q_view.findViewById(R.id.option_1_cb);
                    final CheckBox option_2_cb = (CheckBox) q_view.findViewById(R.id.option_2_cb);
                    final CheckBox option_3_cb = (CheckBox) q_view.findViewById(R.id.option_3_cb);
                    final CheckBox option_4_cb = (CheckBox) q_view.findViewById(R.id.option_4_cb);

                    final RelativeLayout data_1_rl = (RelativeLayout) q_view.findViewById(R.id.data_1_rl);
                    final RelativeLayout data_2_rl = (RelativeLayout) q_view.findViewById(R.id.data_2_rl);
                    final RelativeLayout data_3_rl = (RelativeLayout) q_view.findViewById(R.id.data_3_rl);
                    final RelativeLayout data_4_rl = (RelativeLayout) q_view.findViewById(R.id.data_4_rl);

                    final ImageView right_1_iv = (ImageView) q_view.findViewById(R.id.right_1_iv);
                    final ImageView right_2_iv = (ImageView) q_view.findViewById(R.id.right_2_iv);
                    final ImageView right_3_iv = (ImageView) q_view.findViewById(R.id.right_3_iv);
                    final ImageView right_4_iv = (ImageView) q_view.findViewById(R.id.right_4_iv);

                    // Each option index m maps to one of the four fixed checkboxes. A shorter
                    // options array leaves the remaining boxes untouched, and indexes past 3 match
                    // no case, so only the first four options are shown.
                    for (int m = 0; m < questionsQuickModelQuestions.getOptions().length; m++) {
                        switch (m) {
                            case 0:
                                option_1_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                // Each option starts unchecked with its tick hidden, and the
                                // checks below then decide its colour.
                                option_1_cb.setChecked(false);
                                right_1_iv.setVisibility(View.GONE);
                                // First check: the user's answer equals the correct answer and
                                // also equals this option's id compared as text. The option turns
                                // green with a tick, and the break leaves the switch, so the later
                                // my-answer check cannot repaint it red.
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getCorrect_answer())
                                        && questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + "")) {
                                    option_1_cb.setChecked(true);
                                    right_1_iv.setVisibility(View.VISIBLE);
                                    option_1_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_1_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                    break;
                                }
                                // Second check marks the correct option green with a tick, whether
                                // or not the user chose it.
                                if (questionsQuickModelQuestions.getCorrect_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_1_cb.setChecked(true);
                                    right_1_iv.setVisibility(View.VISIBLE);
                                    option_1_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_1_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                }
                                // Third check paints the chosen option red and hides its tick;
                                // because it runs after the green check, red wins when both match.
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_1_cb.setChecked(true);
                                    right_1_iv.setVisibility(View.GONE);
                                    option_1_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_red));
                                    data_1_rl.setBackground(getResources().getDrawable(R.drawable.red_border_rect));
                                }
                                break;
                            // Cases 1 to 3 repeat the same three checks and the same order for the
                            // second, third and fourth checkbox and their frames.
                            case 1:
                                option_2_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                option_2_cb.setChecked(false);
                                right_2_iv.setVisibility(View.GONE);
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getCorrect_answer())
                                        && questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + "")) {
                                    option_2_cb.setChecked(true);
                                    right_2_iv.setVisibility(View.VISIBLE);
                                    option_2_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_2_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                    break;
                                }
                                if (questionsQuickModelQuestions.getCorrect_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_2_cb.setChecked(true);
                                    right_2_iv.setVisibility(View.VISIBLE);
                                    option_2_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_2_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                }
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_2_cb.setChecked(true);
                                    right_2_iv.setVisibility(View.GONE);
                                    option_2_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_red));
                                    data_2_rl.setBackground(getResources().getDrawable(R.drawable.red_border_rect));
                                }
                                break;
                            case 2:
                                option_3_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                option_3_cb.setChecked(false);
                                right_3_iv.setVisibility(View.GONE);
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getCorrect_answer())
                                        && questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + "")) {
                                    option_3_cb.setChecked(true);
                                    right_3_iv.setVisibility(View.VISIBLE);
                                    option_3_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_3_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                    break;
                                }
                                if (questionsQuickModelQuestions.getCorrect_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_3_cb.setChecked(true);
                                    right_3_iv.setVisibility(View.VISIBLE);
                                    option_3_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_3_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                }
                                questionsQuickModelQuestions.getMy_answer();
                                questionsQuickModelQuestions.getOptions()[m].getId();
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_3_cb.setChecked(true);
                                    right_3_iv.setVisibility(View.GONE);
                                    option_3_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_red));
                                    data_3_rl.setBackground(getResources().getDrawable(R.drawable.red_border_rect));
                                }
                                break;

                            case 3:
                                option_4_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                option_4_cb.setChecked(false);
                                right_4_iv.setVisibility(View.GONE);
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getCorrect_answer())
                                        && questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + "")) {
                                    option_4_cb.setChecked(true);
                                    right_4_iv.setVisibility(View.VISIBLE);
                                    option_4_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_4_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                    break;
                                }
                                if (questionsQuickModelQuestions.getCorrect_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_4_cb.setChecked(true);
                                    right_4_iv.setVisibility(View.VISIBLE);
                                    option_4_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_green));
                                    data_4_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                                }
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId())) {
                                    option_4_cb.setChecked(true);
                                    right_4_iv.setVisibility(View.GONE);
                                    data_4_rl.setBackground(getResources().getDrawable(R.drawable.red_border_rect));
                                    option_4_cb.setButtonDrawable(getResources().getDrawable(R.drawable.radio_button_selector_red));
                                }
                                break;
                        }
                        // All four boxes are disabled on every pass of the loop, so a result row
                        // cannot be changed by tapping. With an empty options array the loop never
                        // runs, and the boxes keep their layout state.
                        option_3_cb.setEnabled(false);
                        option_2_cb.setEnabled(false);
                        option_1_cb.setEnabled(false);
                        option_4_cb.setEnabled(false);
                    }


                    // The four boxes share this listener. When the quiz is not marked completed
                    // (is_completed other than 1), a tap clears all boxes, checks the tapped one
                    // and stores that option's id as text in my_answer, so the model holds a
                    // single answer.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if (questionsQuickModel.getIs_completed() != 1) {
                                option_1_cb.setChecked(false);
                                option_2_cb.setChecked(false);
                                option_3_cb.setChecked(false);
                                option_4_cb.setChecked(false);

                                switch (v.getId()) {
                                    case R.id.option_1_cb:
                                        option_1_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[0].getId() + "");
                                        break;
                                    case R.id.option_2_cb:
                                        option_2_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[1].getId() + "");
                                        break;
                                    case R.id.option_3_cb:
                                        option_3_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[2].getId() + "");
                                        break;
                                    case R.id.option_4_cb:
                                        option_4_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[3].getId() + "");
                                        break;
                                }
                            }
                        }
                    };

                    option_1_cb.setOnClickListener(onClickListener);
                    option_2_cb.setOnClickListener(onClickListener);
                    option_3_cb.setOnClickListener(onClickListener);
                    option_4_cb.setOnClickListener(onClickListener);
                    FontLoader.setLemonTypeface(q_tv, q_number_tv);

                } else if (questionsQuickModelQuestions.getIs_optional().equals("1")) {
                    //Display layout as text answer field
                    q_view = getLayoutInflater().inflate(R.layout.item_quitions_edit_field_history, null);
                    TextView q_number_tv = (TextView) q_view.findViewById(R.id.q_number_tv);
                    ImageView right_iv = (ImageView) q_view.findViewById(R.id.right_iv);
                    RelativeLayout answer_rl = (RelativeLayout) q_view.findViewById(R.id.answer_rl);
                    TextView q_tv = (TextView) q_view.findViewById(R.id.q_tv);

                    q_number_tv.setText("Q." + (k + 1) + " ");
                    q_tv.setText(questionsQuickModelQuestions.getQuestion_title());
                    FontLoader.setLemonTypeface(q_tv, q_number_tv);

                    final EditText answer_et = (EditText) q_view.findViewById(R.id.answer_et);
                    // The watcher copies every edit back into my_answer, which keeps the model in
                    // step with the field.
                    answer_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            questionsQuickModelQuestions.setMy_answer(answer_et.getText().toString());
                        }
                    });
                    // Because the watcher is already attached, this setText also triggers
                    // afterTextChanged and writes the same answer back into the model. The field
                    // is then disabled, so the stored answer is only displayed.
                    answer_et.setText(questionsQuickModelQuestions.getMy_answer());
                    answer_et.setEnabled(false);

                    // The colour comes from the server's is_correct flag, not from comparing text:
                    // "1" gives a green frame with a tick, and any other value gives a red frame
                    // with the tick hidden.
                    if (questionsQuickModelQuestions.getIs_correct().equals("1")) {
                        answer_rl.setBackground(getResources().getDrawable(R.drawable.green_border_rect));
                        right_iv.setVisibility(View.VISIBLE);
                    } else {
                        answer_rl.setBackground(getResources().getDrawable(R.drawable.red_border_rect));
                        right_iv.setVisibility(View.GONE);
                    }

                }

                // Adds the row built by whichever branch ran; q_view is assigned only when
                // is_optional is "1" or "2".
                lessonDataLl.addView(q_view);
            }
        }
    }

    /**
     * Replaces the default title with a custom header view that shows the quiz result string. The
     * home-as-up flag adds the back arrow that onOptionsItemSelected handles.
     */
    private void initToolBar() {
        // Looks the toolbar up directly, so this method does not depend on the bound field.
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.top_header_title, null);
        TextView titleTv = (TextView) v.findViewById(R.id.header_tv);
        titleTv.setText(getAppString(R.string.quiz_result));
        FontLoader.setLemonTypeface(titleTv);

        mActionBar.setCustomView(v);
    }
}

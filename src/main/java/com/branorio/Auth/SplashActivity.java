/*
 * Picks the first screen at launch, either after a timed session check or by routing from a push
 * notification. A normal launch waits, reads the stored session key and opens MainActivity or
 * LoginActivity. A launch with the "frompush" extra chains two background requests. The
 * current-week reply feeds the weekly user-detail request, and that reply's league and lesson
 * flags, with notification_type, pick the target screen. Either request's failure callbacks fall
 * back to the normal session check. The public static fields are written on the push path and keep
 * their values after this activity finishes.
 */
package com.branorio.Auth;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.branorio.Functions;
import com.branorio.LineUp.CreateTeamActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Model.UserDetailModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.UtilityFunctions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SplashActivity extends Activity {

    /**
     * Week number from the current-week reply: season_week, replaced by available_week when
     * season_week parses to 0.
     */
    public static int currentWeekDashBoard = 0;
    /**
     * Set from the "user_detail" object of the weekly reply before routing.
     */
    public static com.branorio.Model.UserDetailModel userDetailModel;
    private Context context;
    private ImageView mLogoIV, mSplashTextIV;
    /**
     * Delay in milliseconds inside checkAndGo, added to the 1500 ms wait in onCreate, so a normal
     * launch shows the splash for about 2.5 seconds.
     */
    private final int SplashDuration = 1000;
    String session_key = "";
    private String notification_type = "";
    private String messageBody = "";
    private boolean frompush = false;
    String currentWeek = "";
    /**
     * Read from the current-week reply, then passed to the user-detail request and on to
     * CreateTeamActivity.
     */
    private String lineup_master_id=null;
    private BaseRequest baseRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        context = this;

        // Defaults to false, so a launch without the extra takes the timed session path.
        frompush = getIntent().getBooleanExtra("frompush", false);

        if (frompush) {
            // Only read on the push path; handleDataMessage compares this string against "1" to
            // "4".
            notification_type = getIntent().getStringExtra("notification_type");
            messageBody = getIntent().getStringExtra("messageBody");
            // The push path skips the delay and starts the request chain at once with league id
            // "1".
            Call_getCurrentWeek("1");
        } else {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    checkAndGo();
                }
            }, 1500);
        }

        // Runs on both paths, so every launch subscribes to the "global" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("global");
        displayFirebaseRegId();
        UtilityFunctions.getAppKeyHash(SplashActivity.this);
    }


    /**
     * Only logs the id stored under "regId" in the "ah_firebase" preferences; it logs null when
     * nothing has been stored.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        Log.e("fsfsfsfsfsf", "Firebase reg id: " + regId);
    }

    /**
     * Slides the logo, then reads the session key and starts the text fade only once the slide has
     * ended.
     */
    private void showTranslateAnimation() {
        final Animation animFadein = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_center_to_up);
        mLogoIV.startAnimation(animFadein);
        animFadein.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                session_key = SessionParam.getSessionKey(context);
                showFadeAnim();
            }
        });
    }

    /**
     * A SessionParam is built first, before its static getSessionKey is read.
     */
    private void checkAndGo() {
        new SessionParam(SplashActivity.this);
        session_key = SessionParam.getSessionKey(context);

        // An empty key, or the literal "Profile_Session_Key" in any letter case, counts as logged
        // out and leads to LoginActivity.
        if (session_key.length() > 0 && !session_key.equalsIgnoreCase("Profile_Session_Key")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // Finishing removes the splash from the back stack, so Back does not return to
                    // it; the fade transition is applied right after.
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, SplashDuration);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, SplashDuration);
        }
    }

    /**
     * The view is made visible along with the fade-in, so the text appears through the animation;
     * the listener does nothing.
     */
    private void showFadeAnim() {
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_in);
        mSplashTextIV.startAnimation(myFadeInAnimation);
        mSplashTextIV.setVisibility(View.VISIBLE);
        myFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }


    /**
     * First step of the push chain; a JSONObject reply starts callApiGetWeeklyUserDetail, and
     * either failure goes to checkAndGo.
     */
    public void Call_getCurrentWeek(String league_id) {
        baseRequest = new BaseRequest(getApplicationContext(), true);
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            public void onSuccess(int responseCode, String message, Object response) {
                if (response != null && response instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) response;
                    currentWeek = jsonObject.optString("season_week").trim();
                    // optInt falls back to 1 only when the key is missing or not numeric; a value
                    // of 0 is kept and handled below.
                    currentWeekDashBoard = jsonObject.optInt("season_week", 1);
                    // Example: season_week "0" and available_week "5" give currentWeek "5", and
                    // currentWeekDashBoard becomes 5 through the next check.
                    if (currentWeek.equals("0") || currentWeek.equals("")) {
                        currentWeek = jsonObject.optString("available_week").trim();
                    }
                    if (currentWeekDashBoard==0){
                        currentWeekDashBoard = jsonObject.optInt("available_week",1);
                    }
                    // Defaults to an empty string when the key is absent.
                    lineup_master_id = jsonObject.optString("lineup_master_id", "").trim();
                    // The second request is sent only from this success branch. Replies that are
                    // not a JSONObject do nothing, so the activity stays on the splash; both
                    // failure callbacks fall back to checkAndGo.
                    callApiGetWeeklyUserDetail(currentWeek,lineup_master_id);

                }
            }

            @Override
            public void onNetworkFailure(int responseCode, String message) {
                checkAndGo();
            }

            @Override
            public void onFailure(int responseCode, String errorCode, String message) {
                checkAndGo();
            }

        });
        JsonObject param = Functions.getInstance().getJsonObject("league_id", league_id);
        baseRequest.setRunInBackground(true);
        // Posts the league_id body with request code 1.
        baseRequest.callAPIPostNot(1, param, "fantasy/common/common/get_current_week");
    }


    /**
     * The lineup_master_id parameter shadows the field of the same name; the value passed in is
     * the one forwarded to handleDataMessage.
     */
    public void callApiGetWeeklyUserDetail(String week, String lineup_master_id) {
        baseRequest = new BaseRequest(getApplicationContext(), true);
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            public void onSuccess(int responseCode, String message, Object response) {
                if (response != null) {
                    JSONObject jsonObject = (JSONObject) response;

                    // getDataModels maps the "user_detail" object onto UserDetailModel; the result
                    // is stored in the static field and also passed on.
                    userDetailModel = (UserDetailModel) baseRequest.getDataModels(jsonObject.optJSONObject("user_detail"), UserDetailModel.class);
                    handleDataMessage(userDetailModel, lineup_master_id);
                }
            }

            @Override
            public void onNetworkFailure(int responseCode, String message) {
                checkAndGo();
            }

            @Override
            public void onFailure(int responseCode, String errorCode, String message) {
                checkAndGo();
            }

        });
        JsonObject param = Functions.getInstance().getJsonObject("week", week);
        baseRequest.callAPIPostWeek(1, param, "user/my_profile/get_weekly_user_detail");
    }


    /**
     * Routes on is_league_join first, then on notification_type and the lesson flags. An
     * is_league_join other than 0 or 1, or a type matching no branch, starts nothing, and the
     * splash stays open.
     */
    private void handleDataMessage(UserDetailModel userDetailModel, String lineup_master_id) {
        if (userDetailModel.getIs_league_join() == 0) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("frompush", true);
            mainIntent.putExtra("navigate", "Dashboard");
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
            // finish() then removes the splash itself.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            finish();
            return;
        } else if (userDetailModel.getIs_league_join() == 1) {
            // For type "1", either lesson-completed value leads to the dashboard.
            if (notification_type.equalsIgnoreCase("1") && (userDetailModel.getIs_lesson_completed() == 0 || userDetailModel.getIs_lesson_completed() == 1)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("frompush", true);
                mainIntent.putExtra("navigate", "Dashboard");
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            } else if (notification_type.equalsIgnoreCase("2") && ((userDetailModel.getIs_lesson_viewed() == 0))) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("frompush", true);
                mainIntent.putExtra("navigate", "Dashboard");
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            } else if (notification_type.equalsIgnoreCase("2") && ((userDetailModel.getIs_lesson_viewed() == 1 && userDetailModel.getIs_lesson_completed() == 0))) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("frompush", true);
                mainIntent.putExtra("navigate", "Dashboard");
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            } else if (notification_type.equalsIgnoreCase("2") && ((userDetailModel.getIs_lesson_completed() == 1 && userDetailModel.getIs_lesson_viewed() == 1))) {
                Intent mainIntent = new Intent(this, CreateTeamActivity.class);
                mainIntent.putExtra("lineupMasterId", lineup_master_id);
                mainIntent.putExtra("week", currentWeek);
                mainIntent.putExtra("frompush", true);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            } else if (notification_type.equalsIgnoreCase("3")) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("frompush", true);
                mainIntent.putExtra("navigate", "Dashboard");
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            } else if (notification_type.equalsIgnoreCase("4")) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("frompush", true);
                // Type "4" is the only case that asks MainActivity to open "STANDINGS" instead of
                // "Dashboard".
                mainIntent.putExtra("navigate", "STANDINGS");
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            }
        }
    }
}

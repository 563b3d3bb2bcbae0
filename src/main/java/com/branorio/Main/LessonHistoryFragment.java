/*
 * Shows a list of past lessons fetched from a lessons-list API, with a popup for choosing an
 * earlier week to filter by. onCreateView inflates the layout and wires the header and list, then
 * onViewCreated sends the first request. Call_getAllLessons posts the filter and, on response,
 * fills the adapter or shows a no-history message. popUpMenu builds the week numbers below the
 * dashboard's current week; picking one stores it in weekNumber and re-runs the request.
 * weekNumber is shared state: the popup sends it with its request and also uses it to choose which
 * row to highlight.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branorio.Adapter.LessonHistoryAdapter;
import com.branorio.Dashboard.DashboardFragment;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.LeaderBoard.QuizeResultActivity;
import com.branorio.LeaderBoard.ViewLessonDataActivity;
import com.branorio.Model.LessonDataModel;
import com.branorio.Model.ProfileData;
import com.branorio.Model.ProfileModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LessonHistoryFragment extends BaseFragment implements View.OnClickListener {

    SessionParam mSessionParam;
    RecyclerView recyclerView_list;
    Context mContext;
    /**
     * weekNumber holds the last week picked in the popup, as text; getView compares each row's
     * number against it to highlight the current choice.
     */
    String seesion_key,weekNumber="";
    LessonHistoryAdapter lessonHistoryAdapter;
    BaseRequest baseRequest;
    ArrayList<LessonDataModel> modelArrayList;
    ProfileData mProfileData;
    ProfileModel mpProfileModel;
    TextView no_history_tv, delete_tv, email_tv;
    ImageButton right_ib;
    /**
     * Rebuilt on every popUpMenu call; the item-click listener and the popup adapter both index
     * into it by position, so they see the same weeks in the same order.
     */
    ArrayList<Integer> weekList;
    /**
     * Kept as a field so the item-click listener, created before the window, can dismiss the
     * window built later in the same popUpMenu call.
     */
    PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the settings layout; initHeaderView and initViews must both run here because
        // onViewCreated reads no_history_tv, right_ib and recyclerView_list, which they assign.
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        mSessionParam = new SessionParam(getActivity());
        mContext = getActivity();
        initHeaderView(rootView);
        initViews(rootView);
        return rootView;
    }

    private void initHeaderView(View view) {
        ImageButton back_ib = (ImageButton) view.findViewById(R.id.back_ib);
        right_ib = (ImageButton) view.findViewById(R.id.right_ib);
        TextView header_tv = (TextView) view.findViewById(R.id.header_tv);
        TextView login_tv = (TextView) view.findViewById(R.id.login_tv);

        // The header shows only the drawer button and the title; the calendar button starts
        // hidden.
        login_tv.setVisibility(View.GONE);
        back_ib.setVisibility(View.VISIBLE);
        right_ib.setVisibility(View.GONE);
        back_ib.setImageResource(R.drawable.ic_menu);
        right_ib.setImageResource(R.drawable.ic_calendar_white);
        // The left button opens or closes the navigation drawer by casting the host to
        // MainActivity, so this fragment must be hosted by that activity.
        back_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).ToggleDrawer();
            }
        });

        right_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on every tap and anchored below the calendar button.
                popUpMenu().showAsDropDown(right_ib);
            }
        });
        header_tv.setText(getAppString(R.string.nav_lesson_history));
        FontLoader.setLemonTypeface(header_tv);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with the list visible and the message hidden until the first response decides
        // which one to show.
        no_history_tv.setVisibility(View.GONE);
        right_ib.setVisibility(View.GONE);
        recyclerView_list.setVisibility(View.VISIBLE);
        // The first load sends visibility "4" with weekNumber's starting value, since no week has
        // been picked yet.
        Call_getAllLessons("4",weekNumber);
    }

    private void initViews(View rootView) {
        // The adapter reports clicks by button id and passes the row's LessonDataModel as
        // object[0]; the view-all button opens the lesson details, the check button opens the quiz
        // result, and any other id is ignored.
        lessonHistoryAdapter = new LessonHistoryAdapter(mContext, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {
                switch (view.getId()) {
                    case R.id.view_all_btn:
                        LessonDataModel lessonDataModel = (LessonDataModel) object[0];
                        startActivity(ViewLessonDataActivity.getIntentData(getActivity(), lessonDataModel));
                        break;

                    case R.id.check_btn:
                        LessonDataModel lessonDataModel1 = (LessonDataModel) object[0];

                        startActivity(QuizeResultActivity.getIntentData(getActivity(), lessonDataModel1));

                        break;

                }

            }
        });
        recyclerView_list = (RecyclerView) rootView.findViewById(R.id.setting_list);
        delete_tv = (TextView) rootView.findViewById(R.id.delete_tv);
        email_tv = (TextView) rootView.findViewById(R.id.email_tv);
        no_history_tv = (TextView) rootView.findViewById(R.id.no_history_tv);
        // These settings-layout controls are not used by the lesson history and stay hidden.
        delete_tv.setVisibility(View.GONE);
        email_tv.setVisibility(View.GONE);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView_list.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager_vertical = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_list.setLayoutManager(layoutManager_vertical);
        recyclerView_list.setAdapter(lessonHistoryAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void Call_getAllLessons(String visibility,String week) {
        // Each call makes a new BaseRequest and listener; request code 1 is sent, but the
        // callbacks do not check it.
        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // A null or non-JSONObject payload leaves the list and the message as they were.
                if (dataObject != null && dataObject instanceof JSONObject) {
                    JSONObject resultJson = (JSONObject) dataObject;
                    JSONArray resultArray = resultJson.optJSONArray("result");
                    if (modelArrayList != null)
                        modelArrayList.clear();
                    // A non-empty "result" array fills the adapter; an empty or missing array
                    // gives the adapter an empty list and shows the no-history message.
                    if (resultArray != null && resultArray.length() > 0) {
                        // getDataList turns the "result" array into LessonDataModel objects, which
                        // become the adapter's list.
                        modelArrayList = baseRequest.getDataList(resultArray, LessonDataModel.class);
                         lessonHistoryAdapter.setList(modelArrayList);
                        no_history_tv.setVisibility(View.GONE);
                        recyclerView_list.setVisibility(View.VISIBLE);
                    } else {
                        lessonHistoryAdapter.setList(new ArrayList<LessonDataModel>());
                        no_history_tv.setVisibility(View.VISIBLE);
                        recyclerView_list.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Server errors and network failures both show an error alert with the message and
                // leave the current list in place.
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }
        });
        // The body carries the visibility, the week and a fixed offset of "0", and is posted to
        // the api_get_lessons_list endpoint.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("visibility",
                visibility,"week",week,"offset","0");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_lessons_list));
    }

    public  PopupWindow popUpMenu() {

        // Offer every week before the current one
        int currentWeek=DashboardFragment.currentWeekDashBoard;
        weekList = new ArrayList<>();
        // Example: a currentWeek of 4 gives weeks 1, 2 and 3; a currentWeek of 0 or 1 leaves the
        // list empty, so the popup has no rows.
        if(currentWeek>0){
            for (int i=0;i<currentWeek-1;i++){
                weekList.add(i+1);
            }
        }


        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.popupwindow_layout, null);
        ListView mListView = (ListView) view.findViewById(R.id.popup_lv);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the week by position from the same weekList the adapter shows and stores
                // it as the selection so the next popup highlights it. It then reloads the list
                // for that week and closes the popup.
                String weekkerNumber = ""+ weekList.get(position);
                weekNumber = weekkerNumber;
                Call_getAllLessons("4",weekkerNumber);
                popupWindow.dismiss();

            }
        });

        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);

        // Only getCount and getView drive the display; the click listener reads weekList directly
        // rather than going through getItem or getItemId.
        BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return weekList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new row on every call instead of reusing convertView.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_simple_list, null);

                TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
                titleTv.setText(""+String.valueOf(weekList.get(position)));
                // With weekNumber "2", the row for week 2 gets the grey background and the other
                // rows get white.
                if (weekNumber.equalsIgnoreCase(""+String.valueOf(weekList.get(position)))) {
                    titleTv.setBackgroundColor(getResources().getColor(R.color.grey_200));
                } else {
                    titleTv.setBackgroundColor(getResources().getColor(R.color.white));
                }
                return view;
            }
        };
        mListView.setAdapter(baseAdapter);
        // Focusable so the popup takes touch and key focus, shown over a transparent background;
        // its width is a fixed 350 pixels, while its height wraps the list.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(350);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.Transparent));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListView.setDividerHeight(0);
        return popupWindow;
    }

}

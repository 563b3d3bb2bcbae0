/*
 * Shows one lesson's extra resources from a LessonDataModel passed in the launch intent. onCreate
 * binds the views, reads the model and builds rows in a vertical container: one row per media
 * link, then an optional document row, then an optional video row. Media and video rows open their
 * link in a web-view dialog through Functions. The document row queues a download with the system
 * DownloadManager. onCreate must load the model before initToolBar, because initToolBar reads the
 * model's week.
 */
package com.branorio.LeaderBoard;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.LessonDataModel;
import com.branorio.Model.MediaLinkModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

public class ViewLessonDataActivity extends BaseActivity {


    @Bind(R.id.toolbar_view)
    Toolbar toolbar;
    @Bind(R.id.current_week_tv)
    TextView current_week_tv;
    @Bind(R.id.lesson_data_ll)
    LinearLayout lessonDataLl;

    private ActionBar mActionBar;

    /**
     * Stays null until getIntentData runs, and setDataLessons adds no rows while it is null.
     */
    LessonDataModel lessonDataModel = null;
    DownloadManager downloadManager;
    /**
     * Holds the id returned by enqueue for the latest document download, and each tap overwrites
     * it.
     */
    private long downloadReference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_lesson_data);
        ButterKnife.bind(this);
        getIntentData();
        initToolBar();
    }

    /**
     * Reads the model under the key "lessonDataModel", the same key the static getIntentData
     * writes, then builds the rows at once, so the views must already be bound.
     */
    private  void getIntentData() {
        lessonDataModel = (LessonDataModel) getIntent().getSerializableExtra("lessonDataModel");
        setDataLessons();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retValue;

        switch (item.getItemId()) {

            // The up arrow enabled in initToolBar arrives as the home item and closes this screen.
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }
    /**
     * Builds the launch intent. The model is read back with getSerializableExtra, so it travels as
     * a Serializable extra.
     */
    public static Intent getIntentData(Context context, LessonDataModel lessonDataModel) {
        Intent intent = new Intent(context, ViewLessonDataActivity.class);
        intent.putExtra("lessonDataModel", lessonDataModel);
        return intent;
    }

    private void setDataLessons() {

        if(lessonDataModel != null){

            // Clearing the container first keeps a second call from adding duplicate rows.
            lessonDataLl.removeAllViews();

            // A null or empty media list adds no link rows.
            if(lessonDataModel.getMedia_link() != null && lessonDataModel.getMedia_link().size() > 0){

                // Each listener captures its own final mode, so each row opens its own link.
                for(final MediaLinkModel mode : lessonDataModel.getMedia_link()){
                    View v = getLayoutInflater().inflate(R.layout.item_lesson_video, null);
                    ImageView imageView = (ImageView) v.findViewById(R.id.play_iv);
                    // Link rows and the lesson-video row share one layout and differ only by the
                    // icon set here.
                    imageView.setImageResource(R.drawable.ic_youtube);

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Functions.getInstance().showWebViewDialog(mode.getLink(), ViewLessonDataActivity.this);

                        }
                    });

                    lessonDataLl.addView(v);
                }

            }

            // A null or empty document string skips the download row.
            if(!TextUtils.isEmpty(lessonDataModel.getLesson_document())){

                View v = getLayoutInflater().inflate(R.layout.item_pdf_download, null);
                TextView textView = (TextView) v.findViewById(R.id.file_tv);

                // The last path segment of the document URL is used as the file name
                final String[] add = lessonDataModel.getLesson_document().split("/");
                // For example, "a/b/notes.pdf" shows "notes.pdf". Trailing empty pieces are
                // dropped by split, so "a/b/" shows "b", and a string with no slash is shown
                // whole.
                textView.setText(add[add.length -1]);

                // The listener sits on the file-name text, not on the whole row, so only a tap on
                // the name starts a download.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        Uri Download_Uri = Uri.parse(lessonDataModel.getLesson_document());

                        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                        // Wi-Fi and mobile data are both allowed, but the next line stops the
                        // download while roaming.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setAllowedOverRoaming(false);
                        request.setTitle(getAppString(R.string.app_name));
                        request.setShowRunningNotification(true);
                        request.setDescription("Downloading...");
                        // Saves into the app-specific external Downloads directory, under the same
                        // name shown in the row.
                        request.setDestinationInExternalFilesDir(ViewLessonDataActivity.this, Environment.DIRECTORY_DOWNLOADS,add[add.length -1]);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                        // enqueue hands the request to the system download service and returns its
                        // id at once, without waiting for the file.
                        downloadReference = downloadManager.enqueue(request);

                    }
                });

                lessonDataLl.addView(v);
            }

            // This row is added last, so the order is media links, then the document, then the
            // video.
            if(!TextUtils.isEmpty(lessonDataModel.getLesson_video())){

                View v = getLayoutInflater().inflate(R.layout.item_lesson_video, null);
                ImageView imageView = (ImageView) v.findViewById(R.id.play_iv);
                imageView.setImageResource(R.drawable.ic_play);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Functions.getInstance().showWebViewDialog(lessonDataModel.getLesson_video(), ViewLessonDataActivity.this);

                    }
                });

                lessonDataLl.addView(v);

            }

        }

    }

    private void initToolBar() {

        // Looks up the same view ButterKnife already bound to this field.
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();

        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        // The custom header view takes the place of the default title, which the next line hides.
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        View view = LayoutInflater.from(this).inflate(R.layout.top_header_title, null);
        TextView titleTv = (TextView) view.findViewById(R.id.header_tv);
        titleTv.setText("Additional Resources");
        FontLoader.setLemonTypeface(titleTv);

        mActionBar.setCustomView(view);

        // Joins the week string resource, a space and the model's week value.
        current_week_tv.setText(getAppString(R.string.week) + " " + lessonDataModel.getWeek());
    }
}

/*
 * Lists past lessons in a RecyclerView, each row with a media preview, a week label and two
 * buttons. setList stores the caller's list, and getItemCount treats a null list as empty.
 * onBindViewHolder sends both button clicks to the one OnItemClickListener with the row position
 * and lesson, and enables the check button only for completed lessons. It also has setData rebuild
 * the preview area, which casts the context to Activity to inflate views, so the adapter needs an
 * Activity context.
 */
package com.branorio.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.LessonDataModel;
import com.branorio.Model.MediaLinkModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

public class LessonHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<LessonDataModel> list_original = new ArrayList<>();
    private Context mContext;
    OnItemClickListener onItemClickListener;

    public LessonHistoryAdapter(Context ctx, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_history, parent, false);
        return new ViewHolder(v);
    }

    public void setList(ArrayList<LessonDataModel> list_) {
        // No copy is made, so edits to the caller's list show on the next bind, but only this call
        // notifies the view.
        this.list_original = list_;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder genericViewHolder = (ViewHolder) holder;
        final LessonDataModel userModel = getItem(position);
        if (userModel != null) {
            setData(genericViewHolder.dataRl, userModel);
            genericViewHolder.checkBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, userModel);
                }
            });

            // Uses the same callback as the check button; the listener tells the two apart by the
            // view v it receives.
            genericViewHolder.viewAllBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, userModel);
                }
            });

            // An is_completed of 0 disables the check button and greys it out, and any other
            // value, such as 1, enables it in the primary colour. Both branches set the state
            // because rows are recycled.
            if (userModel.getIs_completed() == 0) {
                genericViewHolder.checkBtn.setEnabled(false);
                genericViewHolder.checkBtn.setTextColor(mContext.getResources().getColor(R.color.grey_500));
            } else {
                genericViewHolder.checkBtn.setEnabled(true);
                genericViewHolder.checkBtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    private void setData(RelativeLayout view, LessonDataModel lessonDataModel) {
        // The container is recycled, so without clearing it each rebind would stack another
        // preview on top.
        view.removeAllViews();
        // Picks one preview in priority order: the first media link, else the lesson document,
        // else the lesson video. If none applies, the container stays empty.
        if (lessonDataModel.getMedia_link()!=null && lessonDataModel.getMedia_link().size()>0){
            final MediaLinkModel mode = lessonDataModel.getMedia_link().get(0);
            View v = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_lesson_video_history, null);
            ImageView playBtn = (ImageView) v.findViewById(R.id.play_iv);
            playBtn.setImageResource(R.drawable.ic_youtube);
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Functions.getInstance().showWebViewDialog(mode.getLink(),mContext);
                }
            });
            view.addView(v);

            View weekView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_week_name_only, null);
            TextView current_week_tv = (TextView) weekView.findViewById(R.id.current_week_tv);
            // Each branch appends the week label after its preview; week 3 reads "Week 3".
            current_week_tv.setText("Week "+lessonDataModel.getWeek());
            view.addView(weekView);
        } else if (!TextUtils.isEmpty(lessonDataModel.getLesson_document())){
            View v = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_pdf_download, null);
            TextView textView = (TextView) v.findViewById(R.id.file_tv);
            // Shows only the last path segment as the file name, so "docs/unit/lesson1.pdf" gives
            // "lesson1.pdf", and a string with no slash is shown whole.
            String[] add = lessonDataModel.getLesson_document().split("/");
            textView.setText(add[add.length - 1]);
            view.addView(v);

            View weekView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_week_name_only, null);
            TextView current_week_tv = (TextView) weekView.findViewById(R.id.current_week_tv);
            current_week_tv.setText("Week "+lessonDataModel.getWeek());
            view.addView(weekView);
        }else if (!TextUtils.isEmpty(lessonDataModel.getLesson_video())){
            View v = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_lesson_video_history, null);
            ImageView playBtn = (ImageView) v.findViewById(R.id.play_iv);
            // Uses the same layout as the media-link case but with the plain play icon and no
            // click handler.
            playBtn.setImageResource(R.drawable.ic_play);
            view.addView(v);

            View weekView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_week_name_only, null);
            TextView current_week_tv = (TextView) weekView.findViewById(R.id.current_week_tv);
            current_week_tv.setText("Week "+lessonDataModel.getWeek());
            view.addView(weekView);
        }
    }

    public LessonDataModel getItem(int position) {
        return list_original.get(position);
    }

    @Override
    public int getItemCount() {
        return list_original == null ? 0 : list_original.size();
    }

    /**
     * The typeface is applied after bind because the button fields are null until then.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.data_rl)
        RelativeLayout dataRl;
        @Bind(R.id.view_all_btn)
        Button viewAllBtn;
        @Bind(R.id.check_btn)
        Button checkBtn;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            FontLoader.setLemonTypeface(checkBtn, viewAllBtn);
        }
    }
}

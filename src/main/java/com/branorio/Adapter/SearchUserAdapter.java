/*
 * Lists user search results in a RecyclerView, one item_search row per SearchUserModel. setList
 * swaps in the caller's list and refreshes. Each bound row shows the user_name under a display
 * title chosen from the first name, last name or email. A tap anywhere on main_layout is passed to
 * OnItemClickCostom with the row's position and model.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.SearchUserModel;
import com.branorio.R;

import java.util.ArrayList;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {
    ArrayList<SearchUserModel> mList = new ArrayList<>();
    OnItemClickCostom onItemClickCostom;
    private Context context;

    public SearchUserAdapter(Context context, OnItemClickCostom onItemClickCostom) {
        this.context = context;
        this.onItemClickCostom = onItemClickCostom;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final SearchUserModel fixtureModels = getItem(position);

        // The listener is attached before the null check, so a null entry still reports taps, with
        // a null model. The first argument is always 0.
        viewHolder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickCostom.onClick(0, position, fixtureModels);
            }
        });

        if (fixtureModels != null) {
            viewHolder.sub_tv.setText(fixtureModels.getUser_name());
            // Title rule traced: first "A" and last "B" give "A B". First "A" alone gives "A ",
            // shown with its trailing space. When both names are empty the result is "", so the
            // email is shown instead.
            String strNames = "";
            if (!TextUtils.isEmpty(fixtureModels.getFirst_name())) {
                strNames = fixtureModels.getFirst_name() + " ";
            }

            if (!TextUtils.isEmpty(fixtureModels.getLast_name())) {
                strNames = strNames + fixtureModels.getLast_name();
            }
            if (strNames.trim().equals("")) {
                viewHolder.title_tv.setText(fixtureModels.getEmail());
            } else {
                viewHolder.title_tv.setText(strNames);
            }
        }
    }

    public SearchUserModel getItem(int position) {
        return mList.get(position);
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setList(ArrayList<SearchUserModel> modelsArrayList) {
        mList = modelsArrayList;

        notifyDataSetChanged();
    }

    /**
     * Empties the list in place without a refresh. Because setList keeps the caller's reference,
     * this also empties the list the caller passed in.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_tv)
        TextView title_tv;
        @Bind(R.id.sub_tv)
        TextView sub_tv;
       @Bind(R.id.main_layout)
        LinearLayout main_layout;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}

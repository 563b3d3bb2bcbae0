/*
 * Shows a scrolling list of news items that arrive ready-made in the fragment's arguments, with a
 * "no record" label when there is nothing to show. newInstance packs a page number and the list
 * into a Bundle. onCreateView reads the list back, attaches a NewsAdapter to the RecyclerView and
 * decides whether the empty label is visible.
 */
package com.branorio.LineUp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Adapter.NewsAdapter;
import com.branorio.Model.NewModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

/**
 * Screen displaying the list of news items passed in through its arguments
 */
public class NewsFragment extends BaseFragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private TextView mNoRecordTV;
    private RecyclerView mGameLogRV;

    private NewsAdapter newsAdapter;
    ArrayList<NewModel> list_original=new ArrayList<>();
    private Context mContext;

    /**
     * The list is stored as a Serializable under the key "list", which onCreateView reads back.
     * The arguments Bundle is kept when the system recreates the fragment, so the list survives
     * that.
     */
    public static NewsFragment newInstance(int page, ArrayList<NewModel> list) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        NewsFragment fragment = new NewsFragment();
        args.putSerializable("list",list);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.game_log_fragment, container, false);
        mContext = getActivity();

        // getSerializable returns null when nothing is stored under "list"; the null case is
        // handled below.
        list_original =(ArrayList<NewModel>)getArguments().getSerializable("list");

        newsAdapter = new NewsAdapter(mContext);

        mNoRecordTV = (TextView) root.findViewById(R.id.no_record_tv);
        mGameLogRV = (RecyclerView) root.findViewById(R.id.gamelog_rv);
        mGameLogRV.setLayoutManager(new LinearLayoutManager(mContext));
        mGameLogRV.setAdapter(newsAdapter);

        // There are three outcomes. Null leaves the adapter empty and shows the label. An empty
        // list is still handed to the adapter and the label shows. A non-empty list fills the
        // adapter and hides the label.
        if (list_original!=null){
            if (list_original.size()>0){
                newsAdapter.setList(list_original);
                mNoRecordTV.setVisibility(View.GONE);
            }else {
                newsAdapter.setList(list_original);
                mNoRecordTV.setVisibility(View.VISIBLE);
            }
        }else {
            mNoRecordTV.setVisibility(View.VISIBLE);
        }
        // The font is applied whatever the label's visibility, so it is already set if the label
        // is shown later.
        FontLoader.setLemonTypeface(mNoRecordTV);
        return root;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}

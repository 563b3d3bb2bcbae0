/*
 * Shows a list of matches handed over by the caller. getIntent stores the list as an extra keyed
 * by the class name. onCreate binds the views, reads the list back and passes it to the adapter,
 * and the back button closes the screen.
 */
package com.branorio.Main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.ViewAllMatchAdapter;
import com.branorio.BaseActivity;
import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.R;

import java.util.ArrayList;

public class ViewAllMatchActivity extends BaseActivity {
    @Bind(R.id.left_ib)
    ImageButton leftIb;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.listView)
    ListView listView;
    ArrayList<CollectionListMatchListModel> list;
    ViewAllMatchAdapter viewAllMatchAdapter;

    /**
     * The list is stored under this class's full name, the same key getIntentData reads.
     */
    public static Intent getIntent(Context context, ArrayList<CollectionListMatchListModel> list) {
        Intent intent = new Intent(context, ViewAllMatchActivity.class);
        intent.putExtra(ViewAllMatchActivity.class.getName(), list);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewall_match);
        ButterKnife.bind(this);
        // Views are bound before initView uses them, and the list is read before initView hands it
        // to the adapter.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // Reads back the list that getIntent stored. The generic cast is unchecked, so the element
        // type is not verified here.
        list = (ArrayList<CollectionListMatchListModel>) getIntent().getExtras().get(ViewAllMatchActivity.class.getName());
    }

    /**
     * Sets the title and back arrow, then attaches the adapter to the list view before giving it
     * the match list.
     */
    void initView() {
        titleTv.setText(getString(R.string.matches));
        leftIb.setImageResource(R.drawable.back_arrow);
        viewAllMatchAdapter = new ViewAllMatchAdapter(this);
        listView.setAdapter(viewAllMatchAdapter);
        viewAllMatchAdapter.setList(list);
    }

    @OnClick(R.id.left_ib)
    void onClick(View view) {
        // Only the back button is bound to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.left_ib:
                finish();
                break;
            default:
                break;

        }
    }
}

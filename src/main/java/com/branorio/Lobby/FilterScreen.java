/*
 * A filter screen that edits a FilterModel handed over in the launching Intent: duration and type
 * choices from two lists, plus a minimum and maximum entries range from a range seekbar. onCreate
 * binds the views, reads the model, wires adapters and listeners, then setData shows a marker
 * beside each section that already has selections. The three header rows act as tabs, and each one
 * shows only its own panel. Seekbar moves write into the model at once, while list selections are
 * copied from the adapters only on Apply. Apply saves the model through
 * UtilityFunctions.setFilterObject and finishes with RESULT_OK.
 */
package com.branorio.Lobby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.DefaultSelectionAdapter;
import com.branorio.BaseActivity;
import com.branorio.Model.FilterModel;
import com.branorio.R;
import com.branorio.RangeSeekBar.RangeSeekBar;
import com.branorio.Utility.UtilityFunctions;

public class FilterScreen extends BaseActivity {
    @Bind(R.id.duration_tv)
    TextView duration_tv;
    @Bind(R.id.types_tv)
    TextView types_tv;
    @Bind(R.id.entries_tv)
    TextView entries_tv;

    @Bind(R.id.min_tv)
    TextView min_tv;
    @Bind(R.id.max_tv)
    TextView max_tv;

    @Bind(R.id.types_selector_view)
    View types_selector_view;
    @Bind(R.id.duration_selector_view)
    View duration_selector_view;
    @Bind(R.id.entries_selector_view)
    View entries_selector_view;

    @Bind(R.id.all_clear_btn)
    Button all_clear_btn;
    @Bind(R.id.apply_btn)
    Button apply_btn;

    @Bind(R.id.duration_lv)
    ListView duration_lv;
    @Bind(R.id.types_lv)
    ListView types_lv;

    @Bind(R.id.entry_seekbar)
    RangeSeekBar entry_seekbar;

    @Bind(R.id.entry_ll)
    LinearLayout entry_ll;

    /**
     * Set by getIntentData before initViews and setData, both of which dereference it; it is
     * filled only when the activity is started with the "filterModel" extra that getIntent puts
     * in.
     */
    FilterModel filterModel;

    /**
     * Each adapter holds its list's current selection until Apply copies getListSelected() into
     * filterModel.
     */
    private DefaultSelectionAdapter duration_lv_Adapter;
    private DefaultSelectionAdapter types_lv_Adapter;

    // The whole entries range. FilterModel.isDefault counts a maximum of 500000 as no limit.
    private long fixMin =0;
    private long fixMax=500000;


    /**
     * Dispatches on view id. The tab cases give the tapped row the selected colour and reset the
     * other two rows, so exactly one panel is visible afterwards.
     */
    @OnClick({R.id.duration_tv, R.id.types_tv, R.id.entries_tv, R.id.all_clear_btn, R.id.apply_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.duration_tv:
                duration_tv.setBackgroundColor(getResources().getColor(R.color.filter_selected_row_color));
                types_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));
                entries_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));

                types_lv.setVisibility(View.GONE);
                duration_lv.setVisibility(View.VISIBLE);
                entry_ll.setVisibility(View.GONE);
                break;

            case R.id.types_tv:
                duration_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));
                types_tv.setBackgroundColor(getResources().getColor(R.color.filter_selected_row_color));
                entries_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));

                types_lv.setVisibility(View.VISIBLE);
                duration_lv.setVisibility(View.GONE);
                entry_ll.setVisibility(View.GONE);
                break;

            case R.id.entries_tv:
                duration_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));
                types_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));
                entries_tv.setBackgroundColor(getResources().getColor(R.color.filter_selected_row_color));

                types_lv.setVisibility(View.GONE);
                duration_lv.setVisibility(View.GONE);
                entry_ll.setVisibility(View.VISIBLE);
                break;

            // Clear all resets the model, both adapters' selections and the seekbar with its
            // labels to the fixed bounds. setData then runs last so the markers read the already
            // cleared lists, and for example both list markers end up hidden.
            case R.id.all_clear_btn:
                filterModel.clearAll();
                duration_lv_Adapter.clearAll();
                types_lv_Adapter.clearAll();
                min_tv.setText(fixMin + "");
                max_tv.setText(fixMax + "");
                // The bounds are set before the selected values because the selected thumbs are
                // placed relative to the current range.
                entry_seekbar.setRangeValues(fixMin, fixMax);
                entry_seekbar.setSelectedMinValue(fixMin);
                entry_seekbar.setSelectedMaxValue(fixMax);
                setData();
                break;

            case R.id.apply_btn:

                // Leaving the screen without Apply never calls setFilterObject or
                // setResult(RESULT_OK), so the caller gets no success result.
                filterModel.setSelected_duration_IDS(duration_lv_Adapter.getListSelected());
                filterModel.setSelected_Types_IDS(types_lv_Adapter.getListSelected());
                UtilityFunctions.setFilterObject(this, filterModel);

                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_screen);
        ButterKnife.bind(this);
        getIntentData();
        initViews();
        setData();
    }

    /**
     * Hides all three markers first, then shows a list marker only when the model has at least one
     * selected id for it. The entries marker ends INVISIBLE, which unlike GONE still takes up its
     * space in the layout.
     */
    public void setData() {
        types_selector_view.setVisibility(View.GONE);
        duration_selector_view.setVisibility(View.GONE);
        entries_selector_view.setVisibility(View.GONE);

        if (filterModel.getSelected_duration_IDS().size() > 0) {
            duration_selector_view.setVisibility(View.VISIBLE);
        }
        if (filterModel.getSelected_Types_IDS().size() > 0) {
            types_selector_view.setVisibility(View.VISIBLE);
        }
        entries_selector_view.setVisibility(View.INVISIBLE);
    }

    private void getIntentData() {
        filterModel = ((FilterModel) getIntent().getSerializableExtra("filterModel"));
    }

    /**
     * The "filterModel" key must match the one getIntentData reads back with getSerializableExtra.
     */
    public static Intent getIntent(Context ctx, FilterModel filterModel) {
        Intent in = new Intent(ctx, FilterScreen.class);
        in.putExtra("filterModel", filterModel);
        return in;
    }

    private void initViews() {
        // Notifying while dragging makes the change listener fire on every move, so the min and
        // max labels and the model track the thumbs live.
        entry_seekbar.setNotifyWhileDragging(true);

        duration_lv_Adapter = new DefaultSelectionAdapter(this);
        duration_lv.setAdapter(duration_lv_Adapter);

        types_lv_Adapter = new DefaultSelectionAdapter(this);
        types_lv.setAdapter(types_lv_Adapter);


        duration_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The duration list toggles with changeSelection, and the types list below uses
                // changeSelectionSingle. After either one, the marker is shown only while the
                // adapter reports at least one selected item; deselecting the last item gives size
                // 0 and hides it.
                duration_lv_Adapter.changeSelection(position);

                if (duration_lv_Adapter.getListSelected().size() == 0)
                    duration_selector_view.setVisibility(View.GONE);
                else
                    duration_selector_view.setVisibility(View.VISIBLE);

            }
        });

        types_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                types_lv_Adapter.changeSelectionSingle(position);

                if (types_lv_Adapter.getListSelected().size() == 0)
                    types_selector_view.setVisibility(View.GONE);
                else
                    types_selector_view.setVisibility(View.VISIBLE);

            }
        });

        // The listener gets its values as Object and casts them to Long, so the seekbar must hold
        // Long values, like the long bounds set in the clear-all case.
        entry_seekbar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                filterModel.setMinEntry((Long) minValue);
                filterModel.setMaxEntry((Long) maxValue);
                min_tv.setText(minValue + "");
                max_tv.setText(maxValue + "");
            }
        });
    }
}

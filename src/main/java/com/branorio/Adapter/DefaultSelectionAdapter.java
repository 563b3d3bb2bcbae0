/*
 * Backs a list of selectable filter rows whose entries wrap either a league/series object or a
 * team object. Callers hand in the list with setList, flip selection flags through changeSelection
 * or changeSelectionSingle, reset them with clearAll, and read back the chosen ids with
 * getListSelected. Each of these changes the isSelected flags on the shared FilterItemsModel
 * objects and then calls notifyDataSetChanged, so getView redraws the tick marks. getView reuses
 * row views through a ViewHolder stored in the view tag.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branorio.Model.FilterItemsModel;
import com.branorio.Model.LeagueSeriesModel;
import com.branorio.Model.Teammodel;
import com.branorio.R;

import java.util.ArrayList;

public class DefaultSelectionAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy, so selection flags written here are visible to
     * whoever passed the list in.
     */
    public ArrayList<FilterItemsModel> _itemList = new ArrayList<>();
    private boolean isSingleSelection = false;

    private Context context;

    public DefaultSelectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list, possible after setList(null), is reported as zero rows.
        return _itemList == null ? 0 : _itemList.size();
    }

    @Override
    public FilterItemsModel getItem(int position) {
        return _itemList.get(position);
    }

    /**
     * Replaces the backing list by reference and redraws all rows.
     */
    public void setList(ArrayList<FilterItemsModel> _itemList) {
        this._itemList = _itemList;
        notifyDataSetChanged();
    }

    public void clearAll() {
        for (FilterItemsModel filter_model : _itemList) {
            filter_model.isSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns league ids for selected league/series entries and team ids for selected team
     * entries, in list order. Selected entries wrapping any other type add nothing, and with
     * nothing selected the result is an empty list.
     */
    public ArrayList<String> getListSelected() {
        ArrayList<String> selectedList = new ArrayList<>();
        for (FilterItemsModel filter_model : _itemList) {
            if (filter_model.isSelected) {
                if (filter_model.getMainObject() instanceof LeagueSeriesModel) {
                    LeagueSeriesModel models = (LeagueSeriesModel) filter_model.getMainObject();
                    selectedList.add(models.getLeague_id());
                }
                if (filter_model.getMainObject() instanceof Teammodel) {
                    Teammodel models = (Teammodel) filter_model.getMainObject();
                    selectedList.add(models.getTeam_id());
                }
            }
        }
        return selectedList;
    }

    /**
     * Every flag is cleared first, so the check below reads false and the tapped row ends up as
     * the only selected one.
     */
    public void changeSelectionSingle(int position) {
        for (FilterItemsModel filter_model : _itemList) {
            filter_model.isSelected = false;
        }
        if (getItem(position).isSelected) {
            getItem(position).isSelected = false;
        } else {
            getItem(position).isSelected = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles one row without touching the others, so several rows can be selected at once.
     */
    public void changeSelection(int position) {
        if (getItem(position).isSelected) {
            getItem(position).isSelected = false;
        } else {
            getItem(position).isSelected = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final ViewHolder view_holder;
        // A fresh row is inflated only when no recycled view is offered; its child views are
        // cached in the tag so later binds skip findViewById.
        if (v == null) {
            view_holder = new ViewHolder();
            v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.filter_list_row, null);
            view_holder.history_title_tv = (TextView) v.findViewById(R.id.history_title_tv);
            view_holder.mSelectorIv = (ImageView) v.findViewById(R.id.selector_iv);
            v.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) v.getTag();
        }
        final FilterItemsModel filter_model = getItem(position);
        if (filter_model != null) {
            if (filter_model.getMainObject() instanceof LeagueSeriesModel) {
                LeagueSeriesModel models = (LeagueSeriesModel) filter_model.getMainObject();
                view_holder.history_title_tv.setText(models.getLeague_abbr());
            }
            if (filter_model.getMainObject() instanceof Teammodel) {
                Teammodel models = (Teammodel) filter_model.getMainObject();
                view_holder.history_title_tv.setText(models.getTeam_name());
            }
            // Both branches set visibility, so a recycled row never keeps the tick of the item it
            // showed before; INVISIBLE keeps the icon's space so titles stay aligned.
            if (filter_model.isSelected) {
                view_holder.mSelectorIv.setVisibility(View.VISIBLE);
            } else {
                view_holder.mSelectorIv.setVisibility(View.INVISIBLE);
            }
        }
        return v;
    }

    public class ViewHolder {
        public TextView history_title_tv;
        public ImageView mSelectorIv;
    }
}

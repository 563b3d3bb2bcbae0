/*
 * Feeds a list view with one row per string, each showing the text beside a selector icon that is
 * always made visible. getView inflates a row only when no recycled view is offered. It keeps that
 * row's views in a ViewHolder stored as the row's tag and reads them back from the tag on reuse.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branorio.R;

import java.util.ArrayList;

public class TypesAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<String> _itemList = new ArrayList<String>();

    public TypesAdapter(Context context, ArrayList<String> _itemList) {
        this.context = context;
        // Keeps the caller's list itself and replaces the empty one made at the field; a null list
        // shows no rows.
        this._itemList = _itemList;
    }

    @Override
    public int getCount() { // setting count of total number items in the
        // _itemList

        return _itemList != null ? _itemList.size() : 0;
    }

    @Override
    public Object getItem(int position) { // setting item at a given position

        return _itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes if items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder;
        if (convertView == null) {
            view_holder = new ViewHolder();
            LayoutInflater view_inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // With a null parent, the layout_ attributes on the root of filter_list_row are not
            // applied.
            convertView = view_inflater.inflate(
                    R.layout.filter_list_row, null);
            view_holder.history_title_tv = (TextView) convertView
                    .findViewById(R.id.history_title_tv);
            view_holder.mSelectorIv = (ImageView) convertView.findViewById(R.id.selector_iv);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }


        view_holder.history_title_tv.setText(_itemList.get(position));

        // Set on every call, so a recycled row always shows the icon too.
        view_holder.mSelectorIv.setVisibility(View.VISIBLE);


        return convertView;
    }

    public class ViewHolder {
        public TextView history_title_tv;
        public ImageView mSelectorIv;
    }

}

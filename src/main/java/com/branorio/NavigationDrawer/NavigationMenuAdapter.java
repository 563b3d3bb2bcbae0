/*
 * Builds the navigation drawer rows from a list of NavigationMenuModel, one row per entry, each
 * showing the entry's name and icon. The row's look depends on the hosting MainActivity: when
 * getSelectedItemPosi says its position is selected, the marker view is shown and the text turns
 * white; otherwise the marker is hidden and the text is light grey. The context passed in must
 * therefore be a MainActivity. updatecount stores a parsed number and asks the list to redraw.
 */
package com.branorio.NavigationDrawer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branorio.Main.MainActivity;
import com.branorio.Model.NavigationMenuModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

public class NavigationMenuAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Static and overwritten by every getView call, so it points at the count view of the most
     * recently built row, not of a chosen row, and it outlives the adapter.
     */
    public static TextView count_tv;
    ArrayList<NavigationMenuModel> menuList;

    int count = 0;

    public NavigationMenuAdapter(Context c, ArrayList<NavigationMenuModel> imageList) {
        mContext = c;
        menuList = imageList;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    Typeface robotoRegular, robotoMedium, robotoBold;

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the drawer shows nothing and getItem is never
        // called.
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public NavigationMenuModel getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id and must use the
        // position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no state carries
        // over from an earlier row.
        View view = mInflater.inflate(R.layout.navigation_row, null);
        ImageView mIconIV = (ImageView) view.findViewById(R.id.icon_iv);
        View selected = view.findViewById(R.id.selected);
        View last_div = view.findViewById(R.id.last_div);
        TextView mMenuTV = (TextView) view.findViewById(R.id.menu_tv);
        TextView codeTV = (TextView) view.findViewById(R.id.code_tv);
        count_tv = (TextView) view.findViewById(R.id.count_tv);
        NavigationMenuModel menuModel = getItem(position);
        mMenuTV.setText(menuModel.getName());
        mIconIV.setImageResource(menuModel.getIcon());


        // The cast throws ClassCastException if the adapter was built with any context other than
        // MainActivity.
        if (((MainActivity) mContext).getSelectedItemPosi(position)) {
            selected.setVisibility(View.VISIBLE);
            mMenuTV.setTextColor(mContext.getResources().getColor(R.color.white));
            mMenuTV.setTypeface(null, Typeface.BOLD);
        } else {

            selected.setVisibility(View.INVISIBLE);
            mMenuTV.setTextColor(mContext.getResources().getColor(R.color.light_grey));
            // Both branches set bold, so selection changes only the marker visibility and the text
            // color.
            mMenuTV.setTypeface(null, Typeface.BOLD);
        }
        FontLoader.setLemonTypeface(mMenuTV);
        return view;
    }

    public void updatecount(String countValue) {

        // Integer.parseInt throws NumberFormatException for null or non-numeric input such as "",
        // so only digit strings like "3" are accepted.
        count = Integer.parseInt(countValue);

        // Forces every visible row to be rebuilt through getView.
        notifyDataSetChanged();
    }

}

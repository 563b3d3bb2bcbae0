/*
 * Shows a titled web page in a WebView. The page path and title come from the fragment arguments,
 * and the page loads from Config.BASE_URL followed by that path. A progress dialog covers the
 * loading until the page finishes. The left button opens or closes the drawer of the host
 * MainActivity.
 */
package com.branorio;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Main.MainActivity;
import com.branorio.Utility.Config;
import com.branorio.Utility.Dialogs;

public class HowToPlayFragment extends Fragment {


    @Bind(R.id.title_tv)
    TextView title_tv;

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.left_ib)
    ImageView menu_iv;

    private Dialog dialog;

    ImageView search_icon;
    /**
     * Filled in by getIntentData before onCreateView uses it.
     */
    String remainUrl = "";
    String title = "";

    /**
     * Mandatory Constructor
     */
    public HowToPlayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmet_how_to_play, container, false);

        ButterKnife.bind(this, rootView);
        // The arguments must be read before setText and loadUrl use title and remainUrl.
        getIntentData();
        // The dialog stays up until onPageFinished dismisses it or the view is destroyed.
        dialog = Dialogs.getProgressesDialog(getActivity(), "");
        dialog.show();
        title_tv.setText(title);

        // JavaScript is turned on for every page this WebView loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(Config.BASE_URL + remainUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }


        });

        // search_icon is never bound in this fragment
        if (search_icon != null)
            search_icon.setVisibility(View.GONE);
        menu_iv.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroyView();
    }

    public void getIntentData() {
        // The fragment has to be created with an arguments bundle that holds both "remainUrl" and
        // "title".
        remainUrl = getArguments().getString("remainUrl");
        title = getArguments().getString("title");
    }

    @OnClick({R.id.left_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_ib:
                ((MainActivity) getActivity()).ToggleDrawer();
                break;
            default:
                break;
        }

    }


}

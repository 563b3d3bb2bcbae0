/*
 * Displays the refer-a-friend text and the user's referral code from SessionParam, and starts the
 * share flow in Functions when the share button is tapped.
 */
package com.branorio.referfriend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Functions;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.BaseFragment;

public class ReferFragment extends BaseFragment {

    @Bind(R.id.refer_code_tv)
    TextView referCodeTv;
    @Bind(R.id.refer_fr_tv)
    TextView referFrTv;
    @Bind(R.id.share_btn)
    Button shareBtn;
    SessionParam sessionParam;

    /**
     * Only pos goes into the arguments, under the key POSITION.
     */
    public static ReferFragment newInstance(String mTitle1, int pos) {
        ReferFragment sportsMsgFrgmnt = new ReferFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", pos);
        sportsMsgFrgmnt.setArguments(args);
        return sportsMsgFrgmnt;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refer, container, false);
        ButterKnife.bind(this, rootView);
        sessionParam=new SessionParam(getActivity());
        // The message joins three string resources with the literal amount 100.0, which Java
        // concatenation prints as "100.0". It breaks the line before the bonus text.
        referFrTv.setText(getResources().getString(R.string.refer_a_friend)+" "+
         getResources().getString(R.string.rupess)+100.0+" \n"+ getResources().getString(R.string.as_bonus));
        // The code comes from the SessionParam built from the activity just above.
        referCodeTv.setText(sessionParam.referral_code);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.share_btn)
    public void onViewClicked(View view) {
        // Only share_btn is routed here by the binder, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.share_btn:
                Functions.getInstance().inviteAndShare(getActivity());
                break;
        }
    }
}

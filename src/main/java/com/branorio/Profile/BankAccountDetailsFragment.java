/*
 * Shows and edits a user's bank name, account number, MICR code and IFSC code. When its view is
 * created it binds the loader, finds the four fields, attaches watchers that swap each field's
 * icon, and requests the profile so that setValues can fill the fields. The update button comes
 * from outside through setButton and is wired only when the edit screen is on page 1; a click
 * reads the four trimmed fields and posts them with the session's first and last name. A
 * successful update stores the returned bank_detail in the session and finishes the activity, a
 * server failure shows an error alert, and a network failure does nothing.
 */
package com.branorio.Profile;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Model.ProfileModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccountDetailsFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    SessionParam mSessionParam;
    EditText bank_name_edt, account_number_edt, micr_code_edt, IFSC_CODE_edt;
    ProfileModel mpProfileModel;
    BaseRequest baseRequest;
    Button vB_update;
    String BankName = "";
    String AccountNumber = "";
    String MICRCODE = "";
    String IFSCCODE = "";
    public static final String ARG_PAGE = "ARG_PAGE";
    @Bind(R.id.progressBar)
    ProgressBar mLoader;

    /**
     * The page value is not put into the Bundle, so every instance gets empty arguments.
     */
    public static Fragment newInstance(int page) {
        Bundle args = new Bundle();

        BankAccountDetailsFragment fragment = new BankAccountDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * On any page but 1 nothing is attached, and the button keeps whatever listener it already
     * had. The listener reads the EditTexts at click time, so the click only works after
     * onCreateView has found them.
     */
    public void setButton(Button mUpdateButton) {
        if (EditProfileActivity.CurrentPage == 1) {
            this.mUpdateButton = mUpdateButton;

            this.mUpdateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are trimmed before sending, so "  HDFC " is posted as "HDFC" and a
                    // blank field is posted as "".
                    BankName = bank_name_edt.getText().toString().trim();
                    AccountNumber = account_number_edt.getText().toString().trim();
                    MICRCODE = micr_code_edt.getText().toString().trim();
                    IFSCCODE = IFSC_CODE_edt.getText().toString().trim();
                    Call_Update_Bank_Acc_Detail(BankName, AccountNumber, MICRCODE, IFSCCODE);
                }
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_account_details, container, false);
        // Must be set here, because Call_Update_Bank_Acc_Detail reads first_name and last_name
        // from this instance.
        this.mSessionParam = new SessionParam(getActivity());
        // Binding has to run before callAllProfileDataApi, which hands mLoader to the request as
        // its loader view.
        ButterKnife.bind(this, view);
        InitializeView(view);
        // Only creates mUserSessionParam; no field is filled from it.
        loadDataFromCache();
        callAllProfileDataApi();
        return view;
    }

    SessionParam mUserSessionParam;

    private void loadDataFromCache() {

        mUserSessionParam = new SessionParam(getActivity());

    }

    private Button mUpdateButton;

    private void InitializeView(View view) {

        bank_name_edt = (EditText) view.findViewById(R.id.vE_bankname);
        account_number_edt = (EditText) view.findViewById(R.id.vE_acno);
        micr_code_edt = (EditText) view.findViewById(R.id.vE_micr);
        IFSC_CODE_edt = (EditText) view.findViewById(R.id.vE_ifsc);
        vB_update = (Button) view.findViewById(R.id.vB_update);
        vB_update.setOnClickListener(this);
        mBankNameIB = (ImageButton) view.findViewById(R.id.vI_bankname);
        mAcNoIB = (ImageButton) view.findViewById(R.id.vI_acno);
        mMICRIB = (ImageButton) view.findViewById(R.id.vI_micr);
        mIFSCIB = (ImageButton) view.findViewById(R.id.vI_ifsc);
        // The watchers are attached before the profile arrives, so the setText calls in setValues
        // also switch the icons of filled fields to their selected state.
        textChangeListener();
    }

    private ImageButton mBankNameIB;
    private ImageButton mAcNoIB;
    private ImageButton mMICRIB;
    private ImageButton mIFSCIB;

    private void callAllProfileDataApi() {
        // Uses request code 1; this request's own listener handles its reply, so the code does not
        // need to differ from the update call.
        baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The payload is cast to JSONObject; a null payload leaves all four fields empty.
                if (dataObject != null) {
                    mpProfileModel = new ProfileModel((JSONObject) dataObject);
                    setValues(mpProfileModel);
                }
            }

            @Override
            public void onNetworkFailure(int requestCode, String failureType) {

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);

            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject();
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_profile));
    }

    private void setValues(ProfileModel profileData) {
        if (profileData != null) {
            bank_name_edt.setText(profileData.bank_name);
            account_number_edt.setText(profileData.ac_number);
            micr_code_edt.setText(profileData.micr_code);
            IFSC_CODE_edt.setText(profileData.ifsc_code);
        }

    }

    private void textChangeListener() {
        // All three callbacks of this watcher are empty, so the bank-name icon mBankNameIB never
        // changes when text is entered.
        bank_name_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        account_number_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "1234" shows the selected account icon; clearing the field back to ""
                // restores the plain icon.
                if (account_number_edt.getText().toString().length() > 0) {
                    mAcNoIB.setImageResource(R.drawable.ic_accountno_selected);
                } else {
                    mAcNoIB.setImageResource(R.drawable.ic_account_number);
                }

            }
        });
        micr_code_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (micr_code_edt.getText().toString().length() > 0) {
                    // The MICR and IFSC watchers use the same pair of drawables, so both fields
                    // look the same when filled.
                    mMICRIB.setImageResource(R.drawable.ic_code_selected);
                } else {
                    mMICRIB.setImageResource(R.drawable.ic_code);
                }

            }
        });

        IFSC_CODE_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (IFSC_CODE_edt.getText().toString().length() > 0) {
                    mIFSCIB.setImageResource(R.drawable.ic_code_selected);
                } else {
                    mIFSCIB.setImageResource(R.drawable.ic_code);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }

    /**
     * Each call replaces the baseRequest field with a new request that has its own listener and
     * loader.
     */
    public void Call_Update_Bank_Acc_Detail(String BankName, String AccountNumber, String MICRCODE, String IFSCCODE) {
        baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {

                    // This local variable hides the field of the same name, but it refers to the
                    // same stored session data.
                    SessionParam mSessionParam = new SessionParam(getActivity());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(dataObject.toString());
                        // optJSONObject yields null when the reply has no "bank_detail" object,
                        // and that null is passed to updateBankDetail.
                        mSessionParam.updateBankDetail(getActivity(), jsonObject.optJSONObject("bank_detail"));
                    } catch (JSONException e) {
                        // A parse error is only printed, and the activity is still finished below.
                        e.printStackTrace();
                    }

                    // Runs only when the reply carried data, so a success with a null payload
                    // leaves the screen open.
                    getActivity().finish();
                }
            }

            @Override
            public void onNetworkFailure(int requestCode, String failureType) {

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }
        });
        // Arguments are given as key, value pairs; the names come from the session, and the bank
        // values are the ones the click handler read.
        JsonObject jsonObject = Functions.getInstance().getJsonObject(
                "first_name", mSessionParam.first_name,
                "last_name", mSessionParam.last_name,
                "bank_name", BankName,
                "ac_number", AccountNumber,
                "micr_code", MICRCODE,
                "ifsc_code", IFSCCODE);

        // Posts to the bank-update endpoint named by the api_update_bank_ac_detail string
        // resource.
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_update_bank_ac_detail));
    }

    /**
     * Empty bodies that satisfy the TextWatcher interface; the per-field watchers in
     * textChangeListener handle the icon changes.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

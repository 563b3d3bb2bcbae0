/* Stand-in for the PayPal SDK: the confirmation of an approved payment, as JSON {"client":{"environment"},"response":{"id","state","intent","create_time"},"response_type":"payment"}. */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentConfirmation implements Parcelable {
    private final String environment;
    private final String paymentId;
    private final String paymentIntent;
    private final String createTime;

    private PaymentConfirmation(Parcel in) {
        environment = in.readString();
        paymentId = in.readString();
        paymentIntent = in.readString();
        createTime = in.readString();
    }

    /**
     * The response state is always "approved" here, whatever happened to the payment, and the
     * client object carries only the environment; the SDK reports the state it got back and adds
     * more client details.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            JSONObject client = new JSONObject();
            client.put("environment", environment);
            JSONObject response = new JSONObject();
            response.put("id", paymentId);
            response.put("state", "approved");
            response.put("intent", paymentIntent);
            response.put("create_time", createTime);
            json.put("client", client);
            json.put("response", response);
            json.put("response_type", "payment");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(environment);
        dest.writeString(paymentId);
        dest.writeString(paymentIntent);
        dest.writeString(createTime);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(in);
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}

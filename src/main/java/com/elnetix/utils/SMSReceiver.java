/*
 * Receives SMS Retriever broadcasts and turns them into one-time-code callbacks. onReceive reads
 * the status carried in the intent, and on success pulls the code digits out of the message text;
 * timeout and error statuses map to the other listener methods. Results go only to the listener
 * set through setOTPListener, so it must be registered before the broadcast arrives.
 */
package com.elnetix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SMSReceiver extends BroadcastReceiver {
    /**
     * While null, every result is dropped without notice.
     */
    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())){
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than the five handled here produce no callback.
            switch(status.getStatusCode()){
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String otp = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Strip the app signature and keep only the digits of the one-time code
                    if (otp.contains("Homeats") || otp.contains("homeats")) {
                        // The stored signature is removed first, as plain text, so its digits
                        // cannot join the code.
                        otp = otp.replace(PrefHelper.getInstance().getString(PrefHelper.KEY_APP_SIGNATURE, ""), "");
                        // Example: "Homeats code 4821 Ab1Cd2" with stored signature "Ab1Cd2"
                        // becomes "Homeats code 4821 ", then "4821". A message containing neither
                        // spelling gets no callback at all.
                        otp = otp.replaceAll("[^0-9]", "");
                        // Send OTP value
                        if (this.otpListener != null) {
                            otpListener.onOTPReceived(otp);
                        }
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    if (this.otpListener != null) {
                        otpListener.onOTPTimeOut();
                    }
                 break;
                case CommonStatusCodes.API_NOT_CONNECTED:
                    // API Client Not Connected
                    if (this.otpListener != null) {
                        otpListener.onOTPReceivedError("API NOT CONNECTED");
                    }
                    break;

                case CommonStatusCodes.NETWORK_ERROR:
                    // Network Error
                    if (this.otpListener != null) {
                        otpListener.onOTPReceivedError("NETWORK ERROR");
                    }
                    break;
                case CommonStatusCodes.ERROR:
                    // Some thing is wrong
                    if (this.otpListener != null) {
                        otpListener.onOTPReceivedError("SOME THING WENT WRONG");
                    }
                    break;
            }
        }
    }

    /**
     * onOTPReceived gets only digits, which may be an empty string when the text had none;
     * onOTPReceivedError gets one of three fixed messages.
     */
    public interface OTPReceiveListener {
        void onOTPReceived(String otp);
        void onOTPTimeOut();
        void onOTPReceivedError(String error);
    }
}

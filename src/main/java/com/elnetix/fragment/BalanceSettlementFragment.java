/*
 * Lets the logged-in driver settle their balance through a payment web page. On start it requests
 * the driver's settlement amount, and getData receives that amount and the matching order ids and
 * shows the amount. Tapping Done checks that the amount is positive, then sends those ids and the
 * amount to the settlement call. getUrl opens the returned payment page in a separate activity.
 * Connectivity failures show a retry dialog that re-issues the same request by its RequestCode.
 */
package com.elnetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragPaymentSettleBinding;
import com.elnetix.interfaces.DriverAmountDetail;
import com.elnetix.interfaces.PaymentWebUrl;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.IziycoPaymentSettlementSerializer;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceSettlementFragment extends GlobalFragment implements View.OnClickListener, PaymentWebUrl, DriverAmountDetail {


    private FragPaymentSettleBinding fragBalanceSettlementBinding;
    /**
     * Created once in onCreate and reused for both the balance request and the settlement request.
     */
    private IziycoPaymentSettlementSerializer iziycoPaymentSettlementSerializer;
    /**
     * Starts empty and is replaced, not merged, by the list passed to getData. A settlement sent
     * before that reply therefore carries an empty order array.
     */
    private List<Integer> lstOrders = new ArrayList<>();
    /**
     * Starts at 0.0, so checkValidation rejects Done until getData supplies a positive amount.
     */
    private Double amount = 0.0;

    public BalanceSettlementFragment() {}

    public static BalanceSettlementFragment getInstance() {
        return new BalanceSettlementFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        iziycoPaymentSettlementSerializer = new IziycoPaymentSettlementSerializer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragBalanceSettlementBinding = DataBindingUtil.inflate(inflater, R.layout.frag_payment_settle, container, false);
        return fragBalanceSettlementBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //hide the header view
        parent.hideHeader();
        Utils.setupOutSideTouchHideKeyboard(fragBalanceSettlementBinding.lbRegister);


        // The balance reply arrives later, so Done can be tapped while amount is still 0.
        callGetDriverTotalBalance();
        fragBalanceSettlementBinding.tvDone.setOnClickListener(this);

        // These labels are set as hints, not text. tvTotalAmount is the only view given text, and
        // only in getData.
        fragBalanceSettlementBinding.tvWelcome.setHint(Utils.getAppKeyValue(getActivity(), R.string.iyzico_balance_settlement));
        fragBalanceSettlementBinding.tvTotalBalance.setHint(Utils.getAppKeyValue(getActivity(), R.string.total_balance));
        fragBalanceSettlementBinding.tvDone.setHint(Utils.getAppKeyValue(getActivity(), R.string.lblDone));

    }

    /**
     * This method is used to display the alert when entered details not correct.
     *
     * @param message Message value contains alert message.
     * @param viewRef Holds the ref of view where alert to be shown.
     */
    private void showValidationMsg(String message, View viewRef) {
        Utils.showSnackBar(fragBalanceSettlementBinding.lbRegister, message);
        // This only marks the view focusable and does not request focus, so the snackbar is what
        // the user actually sees.
        viewRef.setFocusable(true);

    }

    /**
     * This method is use to check that the amount to settle is positive.
     *
     * @return true if the amount is greater than zero
     * else false.
     */

    private boolean checkValidation() {
        // Also rejects negative amounts. amount is unboxed here, so getData must never set it
        // to null.
        if (amount <= 0) {
            showValidationMsg(Utils.getAppKeyValue(parent, R.string.errorEnterAmount), fragBalanceSettlementBinding.tvTotalAmount);
            return false;
        } else
            return true;

    }

    /**
     * This method is used to make an api call to settle the driver balance.
     */
    private void callSettlementAPI() {
        if (Utils.checkInternetConnection()) {
            // The same fragment is passed twice: once after parent and once as the last argument.
            // The JSON body is built at call time from the current amount and order list.
            iziycoPaymentSettlementSerializer.callIziycoSettlementPaymentApi(parent, this, true,
                    getPaymentDetailMapObject(), "SettlementToBalanceDriver2", BalanceSettlementFragment.this);
        } else {
            // When offline, the alert carries this request's code, so its retry button comes back
            // here through onRetryRequest.
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.IZIYCO_PAYMENT_SETTLEMENT,
                    BalanceSettlementFragment.this);
        }
    }

    /**
     * This method is used to fetch the driver's total settlement amount.
     */
    private void callGetDriverTotalBalance() {
        if (Utils.checkInternetConnection()) {
            iziycoPaymentSettlementSerializer.callDriverTotalBalanceApi(parent, this, true,
                    getDriverTotalBalanceMapObject(), "GetSettlementAmount", BalanceSettlementFragment.this);
        } else {
            // The alert carries DRIVER_TOTAL_BALANCE, so a retry fetches the balance again and
            // does not start a settlement.
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.DRIVER_TOTAL_BALANCE,
                    BalanceSettlementFragment.this);
        }
    }

    /**
     * This method is used to build the settlement request body.
     *
     * @return Json Object contains orders, driver id, language and price.
     */
    private JSONObject getPaymentDetailMapObject() {
        JSONObject jsonObject = new JSONObject();
        JSONArray lstOrderArray = new JSONArray();
        // Copies the order ids into a JSON array in list order; an empty list gives an empty
        // array.
        for (int i = 0; i < lstOrders.size(); i++) {
            lstOrderArray.put(Integer.parseInt(String.valueOf(lstOrders.get(i))));
        }
        try {
            jsonObject.put("lstOrder", lstOrderArray);
            jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            // languageId defaults to 1 when no language preference is stored. It is sent here as a
            // number, while the balance request sends it as a string.
            jsonObject.put("languageId",
                    PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1));
            // This is the value last passed to getData; for example, a balance reply of 125.5
            // sends price 125.5.
            jsonObject.put("price", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject getDriverTotalBalanceMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The driver id is sent as the beneficiary, and beneficiaryType is fixed to "driver".
            jsonObject.put("beneficiaryId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("languageId",
                    String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)));
            jsonObject.put("beneficiaryType", "driver");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base handling, parent is asked to pop the current fragment.
        parent.popFragment();
    }


    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        // Neither request code adds handling beyond the superclass call.
        switch (requestCode) {
            case IZIYCO_PAYMENT_SETTLEMENT:
            case DRIVER_TOTAL_BALANCE:
                break;
        }
    }


    @Override
    public void OnFailure(RequestCode requestCode, String errorMessage) {

        super.OnFailure(requestCode, errorMessage);

        // Only the two connectivity messages get a retry dialog. It receives the same requestCode,
        // so onRetryRequest can re-issue the matching call. Any other message is shown as a
        // snackbar with no retry.
        if (errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMessage,
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk),
                    requestCode, BalanceSettlementFragment.this);
        } else {
            Utils.showSnackBar(fragBalanceSettlementBinding.lbRegister, errorMessage);
        }


    }


    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // A settlement retry calls callSettlementAPI directly, skipping checkValidation, and sends
        // the stored amount and order list as they are.
        switch (requestCode) {
            case IZIYCO_PAYMENT_SETTLEMENT:
                callSettlementAPI();
                break;
            case DRIVER_TOTAL_BALANCE:
                callGetDriverTotalBalance();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only tvDone is registered with this listener, and the settlement is sent only when
        // checkValidation passes.
        switch (view.getId()) {
            case R.id.tvDone: {
                if (checkValidation())
                    callSettlementAPI();
                break;
            }
        }
    }

    @Override
    public void getUrl(String url) {
        // Passes the payment page URL to the new activity under the extra key "url", then applies
        // the slide_in_left and slide_out_left transition.
        Intent intent = new Intent(getActivity(), IziycoBalanceSettlementActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void getData(Double price, ArrayList<Integer> orderIds) {
        this.amount = price;
        // Shows the Double through String.valueOf, such as 125.5 or 40.0, with no currency
        // formatting.
        fragBalanceSettlementBinding.tvTotalAmount.setText(String.valueOf(price));
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // also change the ids sent in the settlement.
        this.lstOrders = orderIds;
        Log.v("DriverBalance", "ids" + orderIds);
    }
}

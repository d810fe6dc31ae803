/*
 * Shows one order to a driver and lets the driver move it through accept, reject, pick up, cancel
 * delivery and delivered. getInstance stores the order id and notification flag as arguments,
 * onCreate reads them back, and onActivityCreated sets the fixed labels and then requests the
 * order details. The response comes back through OnSuccess, which swaps in the loaded serializer
 * and fills the header, charges, customer and vendor block, order type and item list;
 * setBottomView then decides which two action buttons appear. A button click records dialogType
 * and asks for confirmation; Yes turns it into orderStatus and sends the status change, whose
 * success marks the shared order lists as changed, may chain a payment request, and leaves the
 * screen. Offline errors and connection failures show a retry dialog that comes back through
 * onRetryRequest by request code.
 */
package com.elnetix.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnetix.R;
import com.elnetix.activities.TrackOrderActivity;
import com.elnetix.adapter.OrderDetailAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragOrderDetailsBinding;
import com.elnetix.enumerations.AssignDriverStatus;
import com.elnetix.enumerations.OfferType;
import com.elnetix.enumerations.OrderStatus;
import com.elnetix.enumerations.OrderTypeStatus;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.OrderDetailsSerializer;
import com.elnetix.utils.Constants;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class OrderDetailsFragment extends GlobalFragment {
    /**
     * Inflated in onCreateView and used by every setter; the setters only work after the view
     * exists.
     */
    private FragOrderDetailsBinding orderDetailsBinding;
    /**
     * Starts as an empty instance that is only used to send the details request; OnSuccess
     * replaces it with the loaded result, and every later read goes to that result.
     */
    private OrderDetailsSerializer orderDetailsSerializer;
    /**
     * Remembers which confirmation dialog is open: 1 accept, 2 reject, 3 pick up, 4 delivered, 5
     * cancel delivery. Both the Yes handler and the status-change success handler read it, so it
     * must not change while a request is in flight.
     */
    private int dialogType = 1;
    /**
     * Status code sent in the status-change request body; the Yes click sets it from dialogType,
     * and a retry reuses the last value.
     */
    private int orderStatus = 0;
    /**
     * Read from the arguments in onCreate and sent as orderId in every request body built here.
     */
    public int orderId = 0;
    /**
     * When true, going back opens the home screen if it is not already on the back stack, rather
     * than just popping this fragment.
     */
    private boolean isFromNotification = false;

    /**
     * Arguments are used instead of constructor fields so the values survive when the system
     * re-creates the fragment; onCreate expects both keys to be present.
     */
    public static OrderDetailsFragment getInstance(int orderId,boolean isFromNotification)
    {
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId",orderId );
        bundle.putBoolean("isFromNotification", isFromNotification);
        orderDetailsFragment.setArguments(bundle);
        return orderDetailsFragment;
    }

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The serializer is created before the arguments are read, so the order id is set before
        // onActivityCreated starts the first request.
        Utils.freeMemory();
        orderDetailsSerializer = new OrderDetailsSerializer();
        // getArguments must not be null here, so the fragment has to be created through
        // getInstance.
        orderId = getArguments().getInt("orderId");
        isFromNotification = getArguments().getBoolean("isFromNotification");
    }

    /**
     * Inflates through data binding without attaching to the container; the binding then gives
     * typed access to every view the setters use.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        orderDetailsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.frag_order_details, viewGroup, false);
        // set Fragment layout
        return orderDetailsBinding.getRoot();
    }

    /**
     * Labels are set before the request starts, so static text is in place while the details load;
     * some of those labels are later overwritten per order type and delivery offer.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent activity's header is hidden on this screen.
        parent.hideHeader();
        setMultiLanguageText();
        refreshOrderDetails();
    }

    /**
     * Public so callers outside this class can reload the order; it resets the list layout manager
     * and then sends the details request again.
     */
    public void refreshOrderDetails() {
        setLayoutManager();
        /* call API*/
        callOrderDetailsAPI();
    }

    /**
     * Fills the header and the charge section from the loaded serializer; it is called only from
     * OnSuccess after a non-null result. An order number such as 1024 is shown as #1024, and an
     * empty number hides that view.
     */
    private void setData() {
        if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderNo())) {
            orderDetailsBinding.tvCart.setVisibility(View.VISIBLE);
            String orderNo = "#" + orderDetailsSerializer.getOrderNo();
            orderDetailsBinding.tvCart.setText(orderNo);
        } else {
            orderDetailsBinding.tvCart.setVisibility(View.GONE);
        }
        setOrderStatus();
        setCouponCode();
        setSubTotalAmount();
        setDiscount();
        setDeliveryCharges();
        setHostCharges();
        setTotalAmount();
        setSpecialNotes();
        setDeliveryNotes();
    }

    /**
     * Vendor name, email and address come only from the first order item; with no items the vendor
     * views keep their layout state. Each customer field is hidden when its value is empty.
     */
    private void setCustomerDetails() {
        if (orderDetailsSerializer.getOrderItems() != null && orderDetailsSerializer.getOrderItems().size() > 0) {
            if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderItems().get(0).getRestaurantName())) {
                orderDetailsBinding.tvRestName.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvRestName.setText(orderDetailsSerializer.getOrderItems().get(0).getRestaurantName());
            } else {
                orderDetailsBinding.tvRestName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderItems().get(0).getEmail())) {
                orderDetailsBinding.tvRestEmail.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvRestEmail.setText(orderDetailsSerializer.getOrderItems().get(0).getEmail());
            } else {
                orderDetailsBinding.tvRestEmail.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderItems().get(0).getAddress1())) {
                orderDetailsBinding.tvRestAddress.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvRestAddress.setText(orderDetailsSerializer.getOrderItems().get(0).getAddress1());
            } else {
                orderDetailsBinding.tvRestAddress.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(orderDetailsSerializer.getContactName())) {
            orderDetailsBinding.tvCustomerName.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvCustomerName.setText(orderDetailsSerializer.getContactName());
        } else {
            orderDetailsBinding.tvCustomerName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetailsSerializer.getCustomerEmail())) {
            orderDetailsBinding.tvCustomerEmail.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvCustomerEmail.setText(orderDetailsSerializer.getCustomerEmail());
        } else {
            orderDetailsBinding.tvCustomerEmail.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetailsSerializer.getContactNo())) {
            orderDetailsBinding.tvCustomerPhone.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvCustomerPhone.setText(orderDetailsSerializer.getContactNo());
        } else {
            orderDetailsBinding.tvCustomerPhone.setVisibility(View.GONE);
        }
    }

    /**
     * The label is always black and the status text is coloured: delivered in purple, either kind
     * of cancellation in red. Other order states fall back to the driver order status.
     */
    private void setOrderStatus() {
        String strLabel = Utils.getColoredSpanned(Utils.getAppKeyValue(parent, R.string.lblOrderStatus) + " ", "#000000");
        String strStatus = "";
        if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DELIVERED.getType()) {
            orderDetailsBinding.tvOrderStatus.setVisibility(View.VISIBLE);
            strStatus = Utils.getColoredSpanned(orderDetailsSerializer.getOrderStatus(), "#672f90");
        } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.CANCEL_BY_CUSTOMER.getType()
                || orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.CANCEL_BY_VENDOR.getType()) {
            orderDetailsBinding.tvOrderStatus.setVisibility(View.VISIBLE);
            strStatus = Utils.getColoredSpanned(orderDetailsSerializer.getOrderStatus(), "#FF0000");
        } else {
            // Driver status 3 shows a red rejected text and 5 a red cancelled text; 1, 2 and 4
            // hide the line. Any other value leaves the visibility as it was with an empty status.
            switch (orderDetailsSerializer.getDriverOrderStatus()) {
                case 1:
                case 2:
                    orderDetailsBinding.tvOrderStatus.setVisibility(View.GONE);
                    break;
                case 3:
                    orderDetailsBinding.tvOrderStatus.setVisibility(View.VISIBLE);
                    strStatus = Utils.getColoredSpanned(Utils.getAppKeyValue(parent, R.string.lblRejected), "#FF0000");
                    break;
                case 4:
                    orderDetailsBinding.tvOrderStatus.setVisibility(View.GONE);
                    break;
                case 5:
                    orderDetailsBinding.tvOrderStatus.setVisibility(View.VISIBLE);
                    strStatus = Utils.getColoredSpanned(Utils.getAppKeyValue(parent, R.string.lblCancelled), "#FF0000");
                    break;
            }
        }
        // The text is set in every case, even when the view is hidden; the joined strings are
        // parsed as HTML so the colour spans take effect.
        orderDetailsBinding.tvOrderStatus.setText(Html.fromHtml(strLabel + strStatus));
    }

    private void setSubTotalAmount() {
        // Only a positive cart total shows the row and its divider; zero or a negative amount
        // hides both.
        if (orderDetailsSerializer.getCartTotal() > 0) {
            orderDetailsBinding.rltSubTotal.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewSubTotal.setVisibility(View.VISIBLE);
            // formatAmount gets the currency position and symbol from the order, so the symbol is
            // placed before or after the amount to match the order's currency.
            orderDetailsBinding.tvSubTotal.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getCartTotal()));
        } else {
            orderDetailsBinding.rltSubTotal.setVisibility(View.GONE);
            orderDetailsBinding.viewSubTotal.setVisibility(View.GONE);
        }
    }

    private void setTotalAmount() {
        // The total row has no divider of its own, so only the row is toggled.
        if (orderDetailsSerializer.getTotalAmount() > 0) {
            orderDetailsBinding.rltTotal.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvCartTotal.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getTotalAmount()));
        } else {
            orderDetailsBinding.rltTotal.setVisibility(View.GONE);
        }
    }

    private void setDeliveryCharges() {
        // The row and its divider start visible; only the last branch can hide them.
        orderDetailsBinding.rltDeliveryCharges.setVisibility(View.VISIBLE);
        orderDetailsBinding.viewDeliveryCharges.setVisibility(View.VISIBLE);
        // Offer type is a string, so empty and "0" are ruled out before parsing; a free shipping
        // offer changes the label to the free text and shows 0.00 whatever the stored charge.
        if (!TextUtils.isEmpty(orderDetailsSerializer.getOfferType()) && !orderDetailsSerializer.getOfferType().equals("0") && Integer.parseInt(orderDetailsSerializer.getOfferType()) == OfferType.FREE_SHIPPING.getType()) {
            orderDetailsBinding.tvLblDeliveryCharges.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryChargesFree));
            orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), 0.00));
        } else if (orderDetailsSerializer.getOrderTypeFlag() == OrderTypeStatus.DELIVERY.getType() && orderDetailsSerializer.getOrderStatusFlag() != OrderStatus.PENDING.getType()) {
            // A delivery order that is no longer pending always keeps the row; a zero charge shows
            // the free label with 0.00.
            if (orderDetailsSerializer.getDeliveryCharges() > 0) {
                orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getDeliveryCharges()));
            } else {
                orderDetailsBinding.tvLblDeliveryCharges.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryChargesFree));
                orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), 0.00));
            }
        } else {
            // In every other case a positive charge is shown and zero hides the row. For example,
            // a takeaway order with charge 0 loses the row and divider, while an accepted delivery
            // order with charge 0 shows the free label and 0.00.
            if (orderDetailsSerializer.getDeliveryCharges() > 0) {
                orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getDeliveryCharges()));
            } else {
                orderDetailsBinding.rltDeliveryCharges.setVisibility(View.GONE);
                orderDetailsBinding.viewDeliveryCharges.setVisibility(View.GONE);
            }
        }
    }

    private void setHostCharges() {
        // Shown only for a positive amount, with its divider toggled together with the row.
        if (orderDetailsSerializer.getHostCharges() > 0) {
            orderDetailsBinding.rltHostCharges.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewHostCharges.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvHostCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getHostCharges()));
        } else {
            orderDetailsBinding.rltHostCharges.setVisibility(View.GONE);
            orderDetailsBinding.viewHostCharges.setVisibility(View.GONE);
        }
    }

    private void setDiscount() {
        // A zero discount hides the row and divider, so no 0.00 discount line appears.
        if (orderDetailsSerializer.getDiscount() > 0) {
            orderDetailsBinding.rltDiscount.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewDiscount.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvDiscount.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getDiscount()));
        } else {
            orderDetailsBinding.rltDiscount.setVisibility(View.GONE);
            orderDetailsBinding.viewDiscount.setVisibility(View.GONE);
        }
    }

    private void setCouponCode() {
        // The coupon code is shown in upper case in purple after a black label; the plain divider
        // below is shown only when there is no coupon, because the coupon block already separates
        // that area.
        if (!TextUtils.isEmpty(orderDetailsSerializer.getCouponCode())) {
            orderDetailsBinding.zigCoupon1.setVisibility(View.VISIBLE);
            orderDetailsBinding.zigCoupon2.setVisibility(View.VISIBLE);
            orderDetailsBinding.rlCouponCode.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewCouponCode.setVisibility(View.GONE);
            String lblApplyCoupon = Utils.getColoredSpanned(Utils.getAppKeyValue(parent, R.string.lblAppliedCoupon) + ": ", "#000000");
            String couponCode = Utils.getColoredSpanned(orderDetailsSerializer.getCouponCode().toUpperCase(), "#672f90");
            orderDetailsBinding.tvApplyCoupon.setText(Html.fromHtml(lblApplyCoupon + couponCode));
        } else {
            orderDetailsBinding.zigCoupon1.setVisibility(View.GONE);
            orderDetailsBinding.zigCoupon2.setVisibility(View.GONE);
            orderDetailsBinding.rlCouponCode.setVisibility(View.GONE);
            orderDetailsBinding.viewCouponCode.setVisibility(View.VISIBLE);

        }
    }

    private void setSpecialNotes() {
        // The divider toggled with the notes block carries a payment method name in the layout but
        // goes with the special notes here.
        if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderNote())) {
            orderDetailsBinding.lnSpecialNotes.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewPaymentMethod.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvSpecialNotes.setText(orderDetailsSerializer.getOrderNote());
        } else {
            orderDetailsBinding.lnSpecialNotes.setVisibility(View.GONE);
            orderDetailsBinding.viewPaymentMethod.setVisibility(View.GONE);
        }
    }

    private void setDeliveryNotes() {
        // Delivery notes likewise switch the special notes divider, so each section's divider
        // disappears together with the section.
        if (!TextUtils.isEmpty(orderDetailsSerializer.getDeliveryNote())) {
            orderDetailsBinding.lnDeliveryNotes.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewSpecialNotes.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvDeliveryNotes.setText(orderDetailsSerializer.getDeliveryNote());
        } else {
            orderDetailsBinding.lnDeliveryNotes.setVisibility(View.GONE);
            orderDetailsBinding.viewSpecialNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Called only for delivery orders; the stored address is parsed as HTML before it is shown.
     */
    private void setCurrentAddress() {
        if (!TextUtils.isEmpty(orderDetailsSerializer.getFullAddress())) {
            orderDetailsBinding.lnDeliveryAddress.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvAddress.setText(Html.fromHtml(orderDetailsSerializer.getFullAddress()));
        } else {
            orderDetailsBinding.lnDeliveryAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the default translated labels once per view; setOrderTypeAndPaymentOption and
     * setDeliveryCharges can overwrite some of them for a given order.
     */
    private void setMultiLanguageText() {
        orderDetailsBinding.tvLblSubTotal.setText(Utils.getAppKeyValue(parent, R.string.lblSubTotal));
        orderDetailsBinding.tvLblDiscount.setText(Utils.getAppKeyValue(parent, R.string.lblDiscount));
        orderDetailsBinding.tvLblDeliveryCharges.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryCharges));
        orderDetailsBinding.tvLblHostCharges.setText(Utils.getAppKeyValue(parent, R.string.lblHostCharges));
        orderDetailsBinding.tvLblTotal.setText(Utils.getAppKeyValue(parent, R.string.lblTotal));
        orderDetailsBinding.rdDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblDelivery));
        orderDetailsBinding.tvLblDeliveryDate.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryDate));
        orderDetailsBinding.tvPaymentMethod.setText(Utils.getAppKeyValue(parent, R.string.lblPaymentMethod));
        orderDetailsBinding.rdCashOnDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblCashOnDelivery));
        orderDetailsBinding.tvVendorDetails.setText(Utils.getAppKeyValue(parent, R.string.lblVendorDetails));
        orderDetailsBinding.tvCustomerDetails.setText(Utils.getAppKeyValue(parent, R.string.lblCustomerDetails));
        orderDetailsBinding.tvLblSpecialNotes.setText(Utils.getAppKeyValue(parent, R.string.lblSpecialNotes));
        orderDetailsBinding.tvLblDeliveryNotes.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryNotes));

    }

    /**
     * set layout manager initialization
     */
    private void setLayoutManager() {
        // A new manager is set on every refresh, so calling refreshOrderDetails again leaves the
        // list set up the same way.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent);
        orderDetailsBinding.recyclerList.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off for the item list.
        orderDetailsBinding.recyclerList.setNestedScrollingEnabled(false);
    }

    /**
     * set order Type
     * set Payment Method Type like Cash on Delivery or Online Payment
     */
    private void setOrderTypeAndPaymentOption() {
        // Order type 1 is delivery, 2 takeaway and 3 dine in; any other value leaves the address
        // block and labels as they were.
        switch (orderDetailsSerializer.getOrderTypeFlag()) {
            case 1:/*OrderType Delivery*/
                orderDetailsBinding.lnDeliveryAddress.setVisibility(View.VISIBLE);
                orderDetailsBinding.rdDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblDelivery));
                orderDetailsBinding.tvLblDeliveryDate.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryDate));
                setCurrentAddress();
                break;
            case 2:/*OrderType Takeaway*/
                orderDetailsBinding.lnDeliveryAddress.setVisibility(View.GONE);
                orderDetailsBinding.rdDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblTakeaway));
                orderDetailsBinding.tvLblDeliveryDate.setText(Utils.getAppKeyValue(parent, R.string.lblSelfPickUpDate));
                break;
            case 3:/*Order Type Dine In*/
                orderDetailsBinding.lnDeliveryAddress.setVisibility(View.GONE);
                orderDetailsBinding.rdDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblDineIn));
                orderDetailsBinding.tvLblDeliveryDate.setText(Utils.getAppKeyValue(parent, R.string.lblDineInDate));
                break;
        }
        // The date arrives month first with seconds and is shown day first, with no leading zero
        // on the day and no seconds; an empty date hides the row and the divider under the
        // address.
        if (!TextUtils.isEmpty(orderDetailsSerializer.getDeliveryDate())) {
            orderDetailsBinding.rltDeliveryDate.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewBelowAddress.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvDeliveryDate.setText(Utils.formatDate(orderDetailsSerializer.getDeliveryDate(), "MM/dd/yyyy hh:mm:ss a", "d/MM/yyyy hh:mm a"));
        } else {
            orderDetailsBinding.rltDeliveryDate.setVisibility(View.GONE);
            orderDetailsBinding.viewBelowAddress.setVisibility(View.GONE);
        }
        // Payment flag 1 shows cash on delivery; any other value shows online payment.
        if (orderDetailsSerializer.getPaymentTypeFlag() == 1)/*if Payment Type i.e COD*/
            orderDetailsBinding.rdCashOnDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblCashOnDelivery));
        else orderDetailsBinding.rdCashOnDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblOnlinePayment));
    }

    /**
     * An adapter that exists and already has rows gets the new list; a missing or empty adapter is
     * replaced with one built with the order's currency.
     */
    private void setDataInAdapter() {
        if (orderDetailsSerializer.getOrderItems() != null && orderDetailsSerializer.getOrderItems().size() > 0) {
            // Passing false also rebuilds the bottom action bar, so every successful load
            // re-evaluates which buttons appear.
            setNoData(false);
            OrderDetailAdapter orderDetailAdapter = (OrderDetailAdapter) orderDetailsBinding.recyclerList.getAdapter();
            if (orderDetailAdapter != null && orderDetailAdapter.getItemCount() > 0) {
                orderDetailAdapter.setData(orderDetailsSerializer.getOrderItems());
            } else {
                orderDetailAdapter = new OrderDetailAdapter(parent, orderDetailsSerializer.getOrderItems(), orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getCurrencyPosition());
                orderDetailsBinding.recyclerList.setAdapter(orderDetailAdapter);
            }
        } else {
            setNoData(true);
        }
    }

    /**
     * true hides the whole order layout and shows the no-details message; false shows the layout
     * and rebuilds the action bar.
     */
    private void setNoData(boolean isNoData) {
        if (isNoData) {
            orderDetailsBinding.rltMainLayout.setVisibility(View.GONE);
            orderDetailsBinding.tvNoData.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoOrderDetails));
        } else {
            orderDetailsBinding.rltMainLayout.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvNoData.setVisibility(View.GONE);
            setBottomView();
        }
    }

    /**
     * The same two buttons are reused with different labels: assigned and waiting shows accept and
     * reject; accepted by the logged-in driver shows cancel delivery and pick up; picked up by
     * that driver shows directions and delivered. onClickEvent checks the same three conditions in
     * the same order, so both methods must change together.
     */
    private void setBottomView() {
        orderDetailsBinding.lnBottom.setVisibility(View.VISIBLE);
        if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.ASSIGN_TO_DRIVER.getType() && orderDetailsSerializer.getDriverOrderStatus() == AssignDriverStatus.ASSIGN_DRIVER.getType()) {
            orderDetailsBinding.tvAcceptOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvRejectOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvAcceptOrder.setText(Utils.getAppKeyValue(parent, R.string.lblAcceptOrder));
            orderDetailsBinding.tvRejectOrder.setText(Utils.getAppKeyValue(parent, R.string.lblRejectOrder));
        } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DRIVER_ACCEPT_ORDER.getType() && CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
            orderDetailsBinding.tvAcceptOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvRejectOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvAcceptOrder.setText(Utils.getAppKeyValue(parent, R.string.lblCancelOrderDelivery));
            orderDetailsBinding.tvRejectOrder.setText(Utils.getAppKeyValue(parent, R.string.lblPickUpOrder));
        } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.PICKED_UP.getType() && CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
            orderDetailsBinding.tvAcceptOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvRejectOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvAcceptOrder.setText(Utils.getAppKeyValue(parent, R.string.lblDirections));
            orderDetailsBinding.tvRejectOrder.setText(Utils.getAppKeyValue(parent, R.string.lblDelivered));
        } else {
            orderDetailsBinding.lnBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Body of the details request: the order id and the logged-in driver's id. A failure while
     * building it is logged and the partly filled object is still sent.
     */
    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * When offline, a retry dialog tagged with the details request code is shown instead; choosing
     * retry comes back through onRetryRequest.
     */
    private void callOrderDetailsAPI() {
        if (Utils.checkInternetConnection()) {
            orderDetailsSerializer.callOrderDetailsAPI(parent, OrderDetailsFragment.this, true, getMapObject(), "getDriverOrderDetails");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.ORDER_DETAILS, this);
        }
    }

    /**
     * Sends the update payment request; offline it shows a retry dialog tagged so that a retry
     * calls this method again.
     */
    private void callUpdatePaymentAPI() {
        if (Utils.checkInternetConnection()) {
            orderDetailsSerializer.callUpdatePaymentStatusAPI(parent, OrderDetailsFragment.this, true, getUpdatePaymentMapObject(), "UpdatePaymentItem2");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.UPDATE_PAYMENT_ITEM, this);
        }
    }
    /**
     * Sends the approve request named by callIyzicoApproveAPI; offline it shows a retry dialog
     * tagged with its own request code.
     */
    private void callIyzicoPaymentApprove() {
        if (Utils.checkInternetConnection()) {
            orderDetailsSerializer.callIyzicoApproveAPI(parent, OrderDetailsFragment.this, true, getIyzicoApproveOrderMapObject(), "IyzicoApproveOrderApp");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.IYZICO_APPROVE_ORDER, this);
        }
    }
    /**
     * Takes the vendor id from the first order item. If the item list is empty or null the lookup
     * throws, the catch only logs it, and the body is sent with only orderId. Coordinates are the
     * stored strings, with "0" when none are saved.
     */
    private JSONObject getChangeOrderStatusMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("restaurantId", orderDetailsSerializer.getOrderItems().get(0).getRestaurantId());
            jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("orderStatus", orderStatus);
            jsonObject.put("latitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LATITUDE, "0"));
            jsonObject.put("longitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONGITUDE, "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * The stored language id, 1 when none is saved, is sent as a string.
     */
    private JSONObject getIyzicoApproveOrderMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Uses the same first-item vendor lookup as the status body, so an empty item list leaves only
     * what was put before the failure.
     */
    private JSONObject getUpdatePaymentMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vendorId", orderDetailsSerializer.getOrderItems().get(0).getRestaurantId());
            jsonObject.put("orderId", orderId);
            jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The request name depends on orderStatus: accept or reject go to driverOrderConfirmation,
     * cancel delivery goes to cancelOrderForDriver, and pick up or delivered go to
     * changeOrderStatusV2.
     */
    private void callChangeOrderStatusAPI() {
        if (Utils.checkInternetConnection()) {
            if (orderStatus == OrderStatus.DRIVER_ACCEPT_ORDER.getType() || orderStatus == OrderStatus.DRIVER_REJECT_ORDER.getType()) {
                orderDetailsSerializer.callChangeOrderStatusAPI(parent, OrderDetailsFragment.this, true, getChangeOrderStatusMapObject(), "driverOrderConfirmation");
            } else if (orderStatus == OrderStatus.CANCEL_DELIVERY_BY_DRIVER.getType()) {
                orderDetailsSerializer.callChangeOrderStatusAPI(parent, OrderDetailsFragment.this, true, getChangeOrderStatusMapObject(), "cancelOrderForDriver");
            } else {
                orderDetailsSerializer.callChangeOrderStatusAPI(parent, OrderDetailsFragment.this, true, getChangeOrderStatusMapObject(), "changeOrderStatusV2");
            }
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.CHANGE_ORDER_STATUS, this);
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        // Yes and No belong to the shared confirmation dialog; the order buttons open that dialog
        // after setting dialogType.
        switch (view.getId()) {
            case R.id.tvYes:
                CustomDialog.getInstance().hide();
                // Maps the open dialog to the status code to send; dialogType starts at 1, so a
                // Yes before any button click sends an accept.
                switch (dialogType) {
                    case 1:
                        orderStatus = OrderStatus.DRIVER_ACCEPT_ORDER.getType();
                        break;
                    case 2:
                        orderStatus = OrderStatus.DRIVER_REJECT_ORDER.getType();
                        break;
                    case 3:
                        orderStatus = OrderStatus.PICKED_UP.getType();
                        break;
                    case 4:
                        orderStatus = OrderStatus.DELIVERED.getType();
                        break;
                    case 5:
                        orderStatus = OrderStatus.CANCEL_DELIVERY_BY_DRIVER.getType();
                        break;
                }
                callChangeOrderStatusAPI();
                break;
            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            // The address block opens an outside map view for the full address.
            case R.id.lnDeliveryAddress:
                // The address is appended to the maps query encoded. Failures to start the
                // view, such as no app handling it, are caught and only logged.
                try {
                    if (!TextUtils.isEmpty(orderDetailsSerializer.getFullAddress())) {
                        String uri = "http://maps.google.co.in/maps?q=" + Uri.encode(orderDetailsSerializer.getFullAddress());
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // In the picked-up state this button opens the tracking screen instead of a dialog.
            case R.id.tvAcceptOrder:
                if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.ASSIGN_TO_DRIVER.getType() && orderDetailsSerializer.getDriverOrderStatus() == AssignDriverStatus.ASSIGN_DRIVER.getType()) {
                    dialogType = 1;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgAcceptOrder), Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DRIVER_ACCEPT_ORDER.getType() && CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    dialogType = 5;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgCancelDelivery), Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.PICKED_UP.getType() && CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    if (orderDetailsSerializer.getOrderItems() != null && orderDetailsSerializer.getOrderItems().size() > 0) {
                        // All four coordinates must be non-zero; a zero value is treated as unset,
                        // and then the click does nothing.
                        if (orderDetailsSerializer.getLatitude() != 0.0 && orderDetailsSerializer.getLongitude() != 0.0 && orderDetailsSerializer.getOrderItems().get(0).getLatitude() != 0.0 && orderDetailsSerializer.getOrderItems().get(0).getLongitude() != 0.0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", orderDetailsSerializer.getOrderNo());
                            bundle.putDouble("deliveryLatitude", orderDetailsSerializer.getLatitude());
                            bundle.putDouble("deliveryLongitude", orderDetailsSerializer.getLongitude());
                            bundle.putDouble("restLatitude", orderDetailsSerializer.getOrderItems().get(0).getLatitude());
                            bundle.putDouble("restLongitude", orderDetailsSerializer.getOrderItems().get(0).getLongitude());

                            Intent intent = new Intent(parent, TrackOrderActivity.class);
                            intent.putExtras(bundle);
                            parent.startActivity(intent);
                        }
                    }
                }
                break;
            // Reject, pick up and delivered each only set dialogType and ask for confirmation; the
            // request starts after Yes.
            case R.id.tvRejectOrder:
                if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.ASSIGN_TO_DRIVER.getType() && orderDetailsSerializer.getDriverOrderStatus() == AssignDriverStatus.ASSIGN_DRIVER.getType()) {
                    dialogType = 2;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgRejectOrder), Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DRIVER_ACCEPT_ORDER.getType() && CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    dialogType = 3;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgPickUpOrder), Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.PICKED_UP.getType() && CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    dialogType = 4;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgDeliveredOrder), Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                }
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case ORDER_DETAILS:
                // The result is read from the serializer's static holder instead of the instance
                // that sent the request, and it replaces the field.
                orderDetailsSerializer = OrderDetailsSerializer.getOrderDetailsSerializer();
                if (orderDetailsSerializer != null) {
                    // All four fill steps need the non-null result; setDataInAdapter comes last
                    // because it also builds the action bar.
                    setData();
                    setCustomerDetails();
                    setOrderTypeAndPaymentOption();
                    setDataInAdapter();

                } else {
                    setNoData(true);
                }
                break;
            case CHANGE_ORDER_STATUS:
                //IS newOrder is Changed
                Constants.IS_NEW_ORDER_CHANGED = true;
                //IS ongoing Order is Changed
                Constants.IS_ONGOING_ORDER_CHANGED = true;
                //is history Order is Changed
                Constants.IS_HISTORY_ORDER_CHANGED = true;
                // dialogType still holds the confirmed action because nothing changes it during
                // the request.
                switch (dialogType) {
                    case 1:
                        // An accept whose payment type equals "Iyizco", ignoring case, also starts
                        // the update payment request; a null payment type would throw here.
                        if(orderDetailsSerializer.getPaymentType().equalsIgnoreCase("Iyizco"))
                            callUpdatePaymentAPI();
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgAcceptOrder));
                        break;
                    case 2:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgRejectOrder));
                        break;
                    case 3:
                        // A pick up with the same payment type starts the approve request.
                        if(orderDetailsSerializer.getPaymentType().equalsIgnoreCase("Iyizco"))
                            callIyzicoPaymentApprove();
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgPickUpOrder));
                        break;
                    case 4:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgDeliveredOrder));
                        break;
                    case 5:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgCancelDelivery));
                        break;
                }
                // The bar is hidden and the screen is left right after any follow-up payment
                // request has been started; no case in this switch handles that request's own
                // success.
                orderDetailsBinding.lnBottom.setVisibility(View.GONE);
                onBackPressed();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String errorMsg) {
        super.OnFailure(requestCode, errorMsg);
        // Only the two translated connection messages, matched by exact text, get a retry dialog;
        // any other error is shown in a snackbar.
        if (errorMsg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || errorMsg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMsg, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(orderDetailsBinding.lbMainCart, errorMsg);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Each tagged request code calls its method again; a status-change retry resends the
        // orderStatus from the last confirmation.
        switch (requestCode) {
            case ORDER_DETAILS:
                callOrderDetailsAPI();
                break;
            case CHANGE_ORDER_STATUS:
                callChangeOrderStatusAPI();
                break;
            case UPDATE_PAYMENT_ITEM:
                callUpdatePaymentAPI();
                break;
            case IYZICO_APPROVE_ORDER:
                callIyzicoPaymentApprove();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first. Opened from a notification with no home screen on the stack, the app
        // pushes home so back does not leave an empty stack; otherwise this fragment is popped.
        if(isFromNotification && !parent.isFragmentAvailableInStack(HomeFragment.class.getName())){
            parent.pushFragments(HomeFragment.getInstance(), true);
        }else{
            parent.popFragment();
        }
    }
}

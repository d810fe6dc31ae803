/*
 * Shows one grocery order to a driver and lets the driver move it through the accept, reject,
 * pick-up, deliver and cancel-delivery steps. The order id and a from-notification flag come in
 * through the arguments bundle. onActivityCreated sets the fixed labels and requests the details,
 * and OnSuccess replaces orderDetailsSerializer with the parsed result, then fills the header,
 * amounts, order type, item list and bottom buttons from it. A bottom-button tap records
 * dialogType and opens a yes/no dialog; yes turns dialogType into orderStatus and sends the
 * change, whose success shows a message chosen by the same dialogType and reloads the details.
 * When either request fails for lack of a connection, a retry dialog routes back through
 * onRetryRequest.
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
import com.elnetix.adapter.GroceryOrderDetailAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragGroceryOrderDetailsBinding;
import com.elnetix.enumerations.AssignDriverStatus;
import com.elnetix.enumerations.OfferType;
import com.elnetix.enumerations.OrderStatus;
import com.elnetix.enumerations.OrderTypeStatus;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.GroceryOrderDetailsSerializer;
import com.elnetix.serializers.GroceryOrderItemList;
import com.elnetix.utils.Constants;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

/**
 * Uses parent from the base class as the host activity for strings, dialogs and navigation. All
 * view access goes through orderDetailsBinding, so methods that touch views may run only after
 * onCreateView.
 */
public class GroceryOrderDetailsFragment extends GlobalFragment {
    /**
     * Set from the arguments in onCreate and sent as orderId in both request bodies; a bundle
     * without the key leaves it 0.
     */
    public int orderId = 0;
    private FragGroceryOrderDetailsBinding orderDetailsBinding;
    /**
     * Starts as an empty instance only so callOrderDetailsAPI has an object to call through.
     * OnSuccess swaps in the parsed result, so a reference taken before a reload still points at
     * the old data.
     */
    private GroceryOrderDetailsSerializer orderDetailsSerializer;
    /**
     * Read only by onBackPressed to decide whether leaving must push the home screen.
     */
    private boolean isFromNotification = false;
    /**
     * Pending confirmation: 1 accept, 2 reject, 3 pick up, 4 delivered, 5 cancel delivery. Set
     * when a bottom button opens its dialog, read on yes to choose orderStatus, and read again in
     * OnSuccess to choose the success message. It must not change between a request and its reply.
     * Starts at 1.
     */
    private int dialogType = 1;
    /**
     * Status code sent by the change-status request; it stays 0 until the first yes tap sets it.
     */
    private int orderStatus = 0;

    /**
     * Puts both inputs in the arguments bundle under the keys onCreate reads back. Build the
     * fragment this way, because onCreate calls getArguments without a null check.
     */
    public static GroceryOrderDetailsFragment getInstance(int orderId, boolean isFromNotification) {
        GroceryOrderDetailsFragment orderDetailsFragment = new GroceryOrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putBoolean("isFromNotification", isFromNotification);
        orderDetailsFragment.setArguments(bundle);
        return orderDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        orderDetailsSerializer = new GroceryOrderDetailsSerializer();
        // getInt and getBoolean return 0 and false for keys missing from the bundle.
        orderId = getArguments().getInt("orderId");
        isFromNotification = getArguments().getBoolean("isFromNotification");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        orderDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_grocery_order_details, container, false);
        return orderDetailsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setMultiLanguageText runs before any data arrives, so the labels are filled while the
        // details request is outstanding; its result comes back through OnSuccess with
        // GROCERY_ORDER_DETAILS.
        parent.hideHeader();
        setMultiLanguageText();
        refreshOrderDetails();
    }

    /**
     * Public so the screen can be reloaded; each call installs a fresh LinearLayoutManager on the
     * list before requesting the details.
     */
    public void refreshOrderDetails() {
        setLayoutManager();
        callOrderDetailsAPI();
    }

    /**
     * Fills the header and price sections from orderDetailsSerializer. Every helper except
     * setMarketDetails has a branch that hides its section, so a reload turns sections that no
     * longer apply back to GONE. An order number of 1024 shows as #1024.
     */
    private void setData() {
        if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderNo())) {
            orderDetailsBinding.tvCart.setVisibility(View.VISIBLE);
            String orderNo = "#" + orderDetailsSerializer.getOrderNo();
            orderDetailsBinding.tvCart.setText(orderNo);
        } else {
            orderDetailsBinding.tvCart.setVisibility(View.GONE);
        }
        setMarketDetails();
        setCustomerDetails();
        setCharityDetails();
        setOrderStatus();
        setCouponCode();
        setSubTotalAmount();
        setDiscount();
        setDeliveryCharges();
        setTotalAmount();
        setSpecialNotes();
    }

    private void setMarketDetails() {
        // Market name, email and address come from the first order item only. With a null or empty
        // item list nothing here runs, and the three views keep their earlier state.
        if (orderDetailsSerializer.getOrderItems() != null && orderDetailsSerializer.getOrderItems().size() > 0) {
            if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderItems().get(0).getStoreName())) {
                orderDetailsBinding.tvMarketName.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvMarketName.setText(orderDetailsSerializer.getOrderItems().get(0).getStoreName());
            } else {
                orderDetailsBinding.tvMarketName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderItems().get(0).getEmail())) {
                orderDetailsBinding.tvMarketEmail.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvMarketEmail.setText(orderDetailsSerializer.getOrderItems().get(0).getEmail());
            } else {
                orderDetailsBinding.tvMarketEmail.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderItems().get(0).getAddress1())) {
                orderDetailsBinding.tvMarketAddress.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvMarketAddress.setText(orderDetailsSerializer.getOrderItems().get(0).getAddress1());
            } else {
                orderDetailsBinding.tvMarketAddress.setVisibility(View.GONE);
            }
        }
    }

    private void setCustomerDetails() {
        // A customer id of 0 or below hides the whole container instead of each row. Otherwise
        // each row hides itself when its text is empty.
        if (orderDetailsSerializer.getCustomerId() > 0) {
            orderDetailsBinding.lnCustomerDetails.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvCustomerDetails.setText(Utils.getAppKeyValue(parent,R.string.lblCustomerDetails));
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
        } else {
            orderDetailsBinding.lnCustomerDetails.setVisibility(View.GONE);
        }
    }

    private void setCharityDetails() {
        // Same pattern as the customer block, keyed on a charity id above 0.
        if (orderDetailsSerializer.getCharityId() > 0) {
            orderDetailsBinding.lnCharityDetails.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvCharityDetails.setText(Utils.getAppKeyValue(parent,R.string.lblCharityDetails));
            if (!TextUtils.isEmpty(orderDetailsSerializer.getCharityName())) {
                orderDetailsBinding.tvCharityName.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvCharityName.setText(orderDetailsSerializer.getCharityName());
            } else {
                orderDetailsBinding.tvCharityName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailsSerializer.getCharityEmail())) {
                orderDetailsBinding.tvCharityEmail.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvCharityEmail.setText(orderDetailsSerializer.getCharityEmail());
            } else {
                orderDetailsBinding.tvCharityEmail.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetailsSerializer.getCharityPhone())) {
                orderDetailsBinding.tvCharityPhone.setVisibility(View.VISIBLE);
                orderDetailsBinding.tvCharityPhone.setText(orderDetailsSerializer.getCharityPhone());
            } else {
                orderDetailsBinding.tvCharityPhone.setVisibility(View.GONE);
            }
        } else {
            orderDetailsBinding.lnCharityDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an HTML string of a black label followed by a coloured status, then renders it with
     * Html.fromHtml. Delivered shows the server's status text in purple and either cancel flag
     * shows it in red. Any other order status falls back to the driver status code.
     */
    private void setOrderStatus() {
        String strStatus = "", strLabel = "";
        strLabel = Utils.getColoredSpanned(Utils.getAppKeyValue(parent, R.string.lblOrderStatus) + " ", "#000000");
        if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DELIVERED.getType()) { //Order Delivered By Driver
            orderDetailsBinding.tvOrderStatus.setVisibility(View.VISIBLE);
            strStatus = Utils.getColoredSpanned(orderDetailsSerializer.getOrderStatus(), "#672f90");
        } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.CANCEL_BY_CUSTOMER.getType() ||
                orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.CANCEL_BY_VENDOR.getType()) { // Order cancelled by customer or vendor
            orderDetailsBinding.tvOrderStatus.setVisibility(View.VISIBLE);
            strStatus = Utils.getColoredSpanned(orderDetailsSerializer.getOrderStatus(), "#FF0000");
        } else {
            // Driver status 3 and 5 show a fixed red word, and 1, 2 and 4 hide the line. Any other
            // value leaves visibility as it was with strStatus empty, so only the label text is
            // set.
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
        // Text is set even on the branches that hid the view.
        orderDetailsBinding.tvOrderStatus.setText(Html.fromHtml(strLabel + strStatus));
    }

    /**
     * The sub total row and its divider appear only for a cart total above 0. formatAmount is
     * given the order's currency position and symbol along with the amount.
     */
    private void setSubTotalAmount() {
        if (orderDetailsSerializer.getCartTotal() > 0) {
            orderDetailsBinding.rltSubTotal.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewSubTotal.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvSubTotal.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(), orderDetailsSerializer.getCurrencySymbol(),
                    orderDetailsSerializer.getCartTotal()));
        } else {
            orderDetailsBinding.rltSubTotal.setVisibility(View.GONE);
            orderDetailsBinding.viewSubTotal.setVisibility(View.GONE);
        }
    }

    /**
     * The total row has no divider of its own; a total of 0 or below hides it.
     */
    private void setTotalAmount() {
        if (orderDetailsSerializer.getTotalAmount() > 0) {
            orderDetailsBinding.rltTotal.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvCartTotal.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(), orderDetailsSerializer.getCurrencySymbol(),
                    orderDetailsSerializer.getTotalAmount()));
        } else {
            orderDetailsBinding.rltTotal.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses among four outcomes in order. A free-shipping offer shows the free label with amount
     * 0. A delivery order past pending shows the charge, or the free label with 0 when the charge
     * is 0 or less. Otherwise a positive charge is shown, and if none applies the row and divider
     * are hidden. A takeaway order with charge 0 and no offer hides the row; a confirmed delivery
     * order with charge 0 shows the free label.
     */
    private void setDeliveryCharges() {
        // Made visible first so only the final branch has to hide it.
        orderDetailsBinding.rltDeliveryCharges.setVisibility(View.VISIBLE);
        orderDetailsBinding.viewDeliveryCharges.setVisibility(View.VISIBLE);
        // The empty and "0" checks come first, so Integer.parseInt only receives a non-empty code
        // other than "0".
        if (!TextUtils.isEmpty(orderDetailsSerializer.getOfferType()) &&
                !orderDetailsSerializer.getOfferType().equals("0") &&
                Integer.parseInt(orderDetailsSerializer.getOfferType()) == OfferType.FREE_SHIPPING.getType()) {
            orderDetailsBinding.tvLblDeliveryCharges.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryChargesFree));
            orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(),
                    orderDetailsSerializer.getCurrencySymbol(), 0));
        } else if (orderDetailsSerializer.getOrderTypeFlag() == OrderTypeStatus.DELIVERY.getType() &&
                orderDetailsSerializer.getOrderStatusFlag() != OrderStatus.PENDING.getType()) {
            if (orderDetailsSerializer.getDeliveryCharges() > 0) {
                orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(), orderDetailsSerializer.getCurrencySymbol(),
                        orderDetailsSerializer.getDeliveryCharges()));
            } else {
                orderDetailsBinding.tvLblDeliveryCharges.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryChargesFree));
                orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(), orderDetailsSerializer.getCurrencySymbol(), 0));
            }
        } else if (orderDetailsSerializer.getDeliveryCharges() > 0) {
            orderDetailsBinding.tvDeliveryCharges.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(), orderDetailsSerializer.getCurrencySymbol(),
                    orderDetailsSerializer.getDeliveryCharges()));
        } else {
            orderDetailsBinding.rltDeliveryCharges.setVisibility(View.GONE);
            orderDetailsBinding.viewDeliveryCharges.setVisibility(View.GONE);
        }
    }

    /**
     * The discount row and its divider show only for a discount above 0. The amount is formatted
     * as given; no sign is added here.
     */
    private void setDiscount() {
        if (orderDetailsSerializer.getDiscount() > 0) {
            orderDetailsBinding.rltDiscount.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewDiscount.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvDiscount.setText(Utils.formatAmount(orderDetailsSerializer.getCurrencyPosition(), orderDetailsSerializer.getCurrencySymbol(),
                    orderDetailsSerializer.getDiscount()));
        } else {
            orderDetailsBinding.rltDiscount.setVisibility(View.GONE);
            orderDetailsBinding.viewDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * The coupon section and the plain divider exclude each other. With a code, both zigzag views
     * and the coupon row show and viewCouponCode hides; without one it is the reverse. The code is
     * upper-cased and shown in purple after a black label.
     */
    private void setCouponCode() {
        if (!TextUtils.isEmpty(orderDetailsSerializer.getCouponCode())) {
            orderDetailsBinding.zigCoupon1.setVisibility(View.VISIBLE);
            orderDetailsBinding.zigCoupon2.setVisibility(View.VISIBLE);
            orderDetailsBinding.rlCouponCode.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewCouponCode.setVisibility(View.GONE);
            String strLabel = Utils.getColoredSpanned(Utils.getAppKeyValue(parent, R.string.lblAppliedCoupon) + ": ", "#000000");
            String strCode = Utils.getColoredSpanned(orderDetailsSerializer.getCouponCode().toUpperCase(), "#672f90");
            orderDetailsBinding.tvApplyCoupon.setText(Html.fromHtml(strLabel + strCode));
        } else {
            orderDetailsBinding.zigCoupon1.setVisibility(View.GONE);
            orderDetailsBinding.zigCoupon2.setVisibility(View.GONE);
            orderDetailsBinding.rlCouponCode.setVisibility(View.GONE);
            orderDetailsBinding.viewCouponCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The viewPaymentMethod divider is shown and hidden together with the notes section.
     */
    private void setSpecialNotes() {
        if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderNote())) {
            orderDetailsBinding.lnSpecialNotes.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewPaymentMethod.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvSpecialNotes.setText(orderDetailsSerializer.getOrderNote());
        } else {
            orderDetailsBinding.lnSpecialNotes.setVisibility(View.GONE);
            orderDetailsBinding.viewPaymentMethod.setVisibility(View.GONE);
        }
    }

    /**
     * Called only for order type 1. The address is rendered as HTML, and an empty address hides
     * the section, overriding the VISIBLE set just before the call.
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
     * Fixed labels are set before data arrives. The delivery type, date label, payment method and
     * delivery-charge label are overwritten later from the loaded order.
     */
    private void setMultiLanguageText() {
        orderDetailsBinding.tvMarketDetails.setText(Utils.getAppKeyValue(parent, R.string.lblMarketDetails));
        orderDetailsBinding.tvCustomerDetails.setText(Utils.getAppKeyValue(parent, R.string.lblCustomerDetails));
        orderDetailsBinding.tvCharityDetails.setText(Utils.getAppKeyValue(parent, R.string.lblCharityDetails));
        orderDetailsBinding.tvLblSubTotal.setText(Utils.getAppKeyValue(parent, R.string.lblSubTotal));
        orderDetailsBinding.tvLblDiscount.setText(Utils.getAppKeyValue(parent, R.string.lblDiscount));
        orderDetailsBinding.tvLblDeliveryCharges.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryCharges));
        orderDetailsBinding.tvLblTotal.setText(Utils.getAppKeyValue(parent, R.string.lblTotal));
        orderDetailsBinding.rdDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblDelivery));
        orderDetailsBinding.tvLblDeliveryDate.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryDate));
        orderDetailsBinding.tvPaymentMethod.setText(Utils.getAppKeyValue(parent, R.string.lblPaymentMethod));
        orderDetailsBinding.rdCashOnDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblCashOnDelivery));
        orderDetailsBinding.tvLblSpecialNotes.setText(Utils.getAppKeyValue(parent, R.string.lblSpecialNotes));
        orderDetailsBinding.tvLblDeliveryNotes.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryNotes));
    }

    /**
     * Nested scrolling is turned off so the list moves with its surrounding container instead of
     * scrolling on its own.
     */
    private void setLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent);
        orderDetailsBinding.recyclerList.setLayoutManager(linearLayoutManager);
        orderDetailsBinding.recyclerList.setNestedScrollingEnabled(false);
    }

    /**
     * Order type 1 shows the delivery address and the delivery-date label. Type 2 hides the
     * address and uses the takeaway and self-pick-up labels. Any other type keeps the labels from
     * setMultiLanguageText and leaves the address visibility unchanged.
     */
    private void setOrderTypeAndPaymentOption() {
        switch (orderDetailsSerializer.getOrderTypeFlag()) {
            case 1:
                orderDetailsBinding.lnDeliveryAddress.setVisibility(View.VISIBLE);
                orderDetailsBinding.rdDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblDelivery));
                orderDetailsBinding.tvLblDeliveryDate.setText(Utils.getAppKeyValue(parent, R.string.lblDeliveryDate));
                setCurrentAddress();
                break;
            case 2:
                orderDetailsBinding.lnDeliveryAddress.setVisibility(View.GONE);
                orderDetailsBinding.rdDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblTakeaway));
                orderDetailsBinding.tvLblDeliveryDate.setText(Utils.getAppKeyValue(parent, R.string.lblSelfPickUpDate));
                break;
        }
        // The server date is parsed month-first with seconds and shown day-first without seconds
        // or a leading zero on the day. An empty date hides both the row and the divider under the
        // address.
        if (!TextUtils.isEmpty(orderDetailsSerializer.getDeliveryDate())) {
            orderDetailsBinding.rltDeliveryDate.setVisibility(View.VISIBLE);
            orderDetailsBinding.viewBelowAddress.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvDeliveryDate.setText(Utils.formatDate(orderDetailsSerializer.getDeliveryDate(), "MM/dd/yyyy hh:mm:ss a", "d/MM/yyyy hh:mm a"));
        } else {
            orderDetailsBinding.rltDeliveryDate.setVisibility(View.GONE);
            orderDetailsBinding.viewBelowAddress.setVisibility(View.GONE);
        }
        // Payment type 1 is cash on delivery
        if (orderDetailsSerializer.getPaymentTypeFlag() == 1) {
            orderDetailsBinding.rdCashOnDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblCashOnDelivery));
        } else {
            // Every flag other than 1, including 0, is labelled online payment.
            orderDetailsBinding.rdCashOnDelivery.setText(Utils.getAppKeyValue(parent, R.string.lblOnlinePayment));
        }
    }

    /**
     * Reuses the adapter already on the list when it has items and passes it the new list.
     * Otherwise, including after an earlier load with no items, it builds a new adapter. The
     * currency symbol and position are given only when building, not to setData.
     */
    private void setDataInAdapter() {
        if (orderDetailsSerializer.getOrderItems() != null && orderDetailsSerializer.getOrderItems().size() > 0) {
            // setNoData(false) also lays out the bottom buttons, so they appear only once the
            // order has items.
            setNoData(false);
            // This class only ever sets a GroceryOrderDetailAdapter on the list, so the cast holds
            // for any adapter set here.
            GroceryOrderDetailAdapter orderDetailAdapter = (GroceryOrderDetailAdapter) orderDetailsBinding.recyclerList.getAdapter();
            if (orderDetailAdapter != null && orderDetailAdapter.getItemCount() > 0) {
                orderDetailAdapter.setData(orderDetailsSerializer.getOrderItems());
            } else {
                orderDetailAdapter = new GroceryOrderDetailAdapter(parent, orderDetailsSerializer.getOrderItems(),
                        orderDetailsSerializer.getCurrencySymbol(), orderDetailsSerializer.getCurrencyPosition());
                orderDetailsBinding.recyclerList.setAdapter(orderDetailAdapter);
            }
        } else {
            setNoData(true);
        }
    }

    /**
     * Switches between the main layout and the no-data message; only the false branch goes on to
     * setBottomView.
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
     * The same two buttons serve three stages, relabelled per stage, and onClickEvent repeats
     * these three conditions to decide what each tap means. Assigned and waiting: accept and
     * reject. Accepted: cancel delivery and pick up. Picked up: directions and delivered. Any
     * other state hides the bar.
     */
    private void setBottomView() {
        orderDetailsBinding.lnBottom.setVisibility(View.VISIBLE);
        if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.ASSIGN_TO_DRIVER.getType() &&
                orderDetailsSerializer.getDriverOrderStatus() == AssignDriverStatus.ASSIGN_DRIVER.getType()) {
            orderDetailsBinding.tvAcceptOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvRejectOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvAcceptOrder.setText(Utils.getAppKeyValue(parent, R.string.lblAcceptOrder));
            orderDetailsBinding.tvRejectOrder.setText(Utils.getAppKeyValue(parent, R.string.lblRejectOrder));
        } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DRIVER_ACCEPT_ORDER.getType() &&
                CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
            orderDetailsBinding.tvAcceptOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvRejectOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvAcceptOrder.setText(Utils.getAppKeyValue(parent, R.string.lblCancelOrderDelivery));
            orderDetailsBinding.tvRejectOrder.setText(Utils.getAppKeyValue(parent, R.string.lblPickUpOrder));
        } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.PICKED_UP.getType() &&
                CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
            orderDetailsBinding.tvAcceptOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvRejectOrder.setVisibility(View.VISIBLE);
            orderDetailsBinding.tvAcceptOrder.setText(Utils.getAppKeyValue(parent, R.string.lblDirections));
            orderDetailsBinding.tvRejectOrder.setText(Utils.getAppKeyValue(parent, R.string.lblDelivered));
        } else {
            orderDetailsBinding.lnBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Request body for the details call, holding the order id and the logged-in driver's id.
     */
    private JSONObject getMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("orderId", orderId);
            mapObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    private void callOrderDetailsAPI() {
        // With no connection no request is made. The alert gets GROCERY_ORDER_DETAILS and this
        // fragment, and onRetryRequest maps that same code back to this method.
        if (Utils.checkInternetConnection()) {
            orderDetailsSerializer.callOrderDetailsAPI(parent, this, true, getMapObject(),
                    "getDriverGroceryOrderDetails");
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.GROCERY_ORDER_DETAILS, this);
        }
    }

    /**
     * Body for every status change; the order items must be non-empty. An empty list makes get(0)
     * throw, the catch prints it, and the returned object holds only orderId. Latitude and
     * longitude are the stored strings, or "0" when none is saved.
     */
    private JSONObject getChangeOrderStatusMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("orderId", orderId);
            mapObject.put("groceryUserId", orderDetailsSerializer.getOrderItems().get(0).getGroceryUserId());
            mapObject.put("groceryStoreId", orderDetailsSerializer.getOrderItems().get(0).getGroceryUserId());
            mapObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            // orderStatus must already have been set by a yes tap when this body is built.
            mapObject.put("orderStatus", orderStatus);
            mapObject.put("latitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LATITUDE, "0"));
            mapObject.put("longitude", PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONGITUDE, "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    /**
     * Chooses the endpoint from orderStatus: accept and reject go to the confirmation call, and
     * cancel delivery has its own call. Picked up, delivered and any other value go to the general
     * status call. With no connection, the alert carries CHANGE_ORDER_STATUS, which onRetryRequest
     * maps back here with the same orderStatus.
     */
    private void callChangeOrderStatusAPI() {
        if (Utils.checkInternetConnection()) {
            if (orderStatus == OrderStatus.DRIVER_ACCEPT_ORDER.getType() || orderStatus == OrderStatus.DRIVER_REJECT_ORDER.getType()) {
                orderDetailsSerializer.callChangeOrderStatusAPI(parent, this, true, getChangeOrderStatusMapObject(),
                        "driverGroceryOrderConfirmation");
            } else if (orderStatus == OrderStatus.CANCEL_DELIVERY_BY_DRIVER.getType()) {
                orderDetailsSerializer.callChangeOrderStatusAPI(parent, this, true, getChangeOrderStatusMapObject(),
                        "cancelGroceryOrderForDriver");
            } else {
                orderDetailsSerializer.callChangeOrderStatusAPI(parent, this, true, getChangeOrderStatusMapObject(),
                        "changeOrderStatusForGrocery");
            }
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.CHANGE_ORDER_STATUS, this);
        }
    }

    /**
     * Yes maps the pending dialogType to a status and sends it; a dialogType outside 1 to 5 leaves
     * the previous orderStatus in place. No only hides the dialog and leaves dialogType as set.
     */
    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.tvYes:
                CustomDialog.getInstance().hide();
                // After tapping the pick-up button, dialogType is 3, so yes sets PICKED_UP and
                // callChangeOrderStatusAPI sends it to the general status endpoint.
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
            // These conditions match setBottomView, so by stage this button means reject, pick up
            // or delivered. If none matches, the tap does nothing.
            case R.id.tvRejectOrder:
                if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.ASSIGN_TO_DRIVER.getType() &&
                        orderDetailsSerializer.getDriverOrderStatus() == AssignDriverStatus.ASSIGN_DRIVER.getType()) {
                    dialogType = 2;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgRejectOrder),
                            Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DRIVER_ACCEPT_ORDER.getType() &&
                        CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    dialogType = 3;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgPickUpOrder),
                            Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.PICKED_UP.getType() &&
                        CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    dialogType = 4;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgDeliveredOrder),
                            Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                }
                break;
            // By stage this button means accept, cancel delivery or directions. Directions opens
            // no dialog and leaves dialogType unchanged.
            case R.id.tvAcceptOrder:
                if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.ASSIGN_TO_DRIVER.getType() &&
                        orderDetailsSerializer.getDriverOrderStatus() == AssignDriverStatus.ASSIGN_DRIVER.getType()) {
                    dialogType = 1;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgAcceptOrder),
                            Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.DRIVER_ACCEPT_ORDER.getType() &&
                        CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    dialogType = 5;
                    CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.msgCancelDelivery),
                            Utils.getAppKeyValue(parent, R.string.lblYes), Utils.getAppKeyValue(parent, R.string.lblNo));
                } else if (orderDetailsSerializer.getOrderStatusFlag() == OrderStatus.PICKED_UP.getType() &&
                        CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() == orderDetailsSerializer.getDriverId()) {
                    // Tracking opens only when the delivery point and the first item's point both
                    // have non-zero latitude and longitude; otherwise the tap is ignored without a
                    // message.
                    if (orderDetailsSerializer.getOrderItems() != null && orderDetailsSerializer.getOrderItems().size() > 0 &&
                            orderDetailsSerializer.getLatitude() != 0 && orderDetailsSerializer.getLongitude() != 0 &&
                            orderDetailsSerializer.getOrderItems().get(0).getLatitude() != 0 && orderDetailsSerializer.getOrderItems().get(0).getLongitude() != 0) {
                        // Keys read by TrackOrderActivity: the order number, the delivery
                        // coordinates, and the first item's coordinates under restLatitude and
                        // restLongitude.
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
                break;
            // The full address is put into the map query encoded. Failures here, such as no
            // app that can handle the link, are caught and printed.
            case R.id.lnDeliveryAddress:
                try {
                    if (!TextUtils.isEmpty(orderDetailsSerializer.getFullAddress())) {
                        String strUri = "http://maps.google.co.in/maps?q=" + Uri.encode(orderDetailsSerializer.getFullAddress());
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUri)));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Replies arrive here keyed by request code, after the base handler has run.
     */
    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case GROCERY_ORDER_DETAILS:
                // Reads the parsed result from the serializer's static getter; null shows the
                // no-data view. setDataInAdapter runs last because it picks between the main
                // layout and the no-data view and draws the bottom bar.
                orderDetailsSerializer = GroceryOrderDetailsSerializer.getOrderDetailsSerializer();
                if (orderDetailsSerializer != null) {
                    setData();
                    setOrderTypeAndPaymentOption();
                    setDataInAdapter();
                } else {
                    setNoData(true);
                }
                break;
            case CHANGE_ORDER_STATUS:
                // Sets three static flags marking the new, ongoing and history grocery order lists
                // as changed.
                Constants.IS_NEW_GROCERY_ORDER_CHANGED = true;
                Constants.IS_ONGOING_GROCERY_ORDER_CHANGED = true;
                Constants.IS_HISTORY_GROCERY_ORDER_CHANGED = true;
                // The message comes from the dialogType that started the request; dialogType 4,
                // for example, shows the delivered success message.
                switch (dialogType) {
                    case 1:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgAcceptOrder));
                        break;
                    case 2:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgRejectOrder));
                        break;
                    case 3:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgPickUpOrder));
                        break;
                    case 4:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgDeliveredOrder));
                        break;
                    case 5:
                        Utils.showSnackBar(orderDetailsBinding.lbMainCart, Utils.getAppKeyValue(parent, R.string.successMsgCancelDelivery));
                        break;
                }
                // The bar stays hidden until the reloaded details arrive, so the old buttons can't
                // be tapped again. setBottomView shows it again if the new state allows.
                orderDetailsBinding.lnBottom.setVisibility(View.GONE);
                callOrderDetailsAPI();
                break;
        }
    }

    /**
     * Only the two connection messages, compared as localized text, open a retry dialog carrying
     * the failed request code; any other message goes to a snackbar. failureMsg must not be null,
     * since equals is called on it.
     */
    @Override
    public void OnFailure(RequestCode requestCode, String failureMsg) {
        super.OnFailure(requestCode, failureMsg);
        if (failureMsg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) ||
                failureMsg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, failureMsg, Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(orderDetailsBinding.lbMainCart, failureMsg);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case GROCERY_ORDER_DETAILS:
                callOrderDetailsAPI();
                break;
            case CHANGE_ORDER_STATUS:
                callChangeOrderStatusAPI();
                break;
        }
    }

    /**
     * When opened from a notification, HomeFragment is pushed if it is absent from the stack;
     * otherwise, and in the normal case, this fragment is popped. The base handler runs first.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromNotification) {
            if (!parent.isFragmentAvailableInStack(HomeFragment.class.getName())) {
                parent.pushFragments(HomeFragment.getInstance(), true);
            } else {
                parent.popFragment();
            }
        } else {
            parent.popFragment();
        }
    }
}

/*
 * Feeds a RecyclerView with order-history rows by binding each OrderList item from the held list
 * into an inflated item_order_history layout. The list and Context passed to the constructor are
 * kept for the adapter's lifetime, and setData swaps the list and redraws every row.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder fills it for each
 * position. A bind shows or hides the order number, item count, order time, total and delivery,
 * pick-up or dine-in time, and colours the number red for cancelled or rejected orders.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemOrderHistoryBinding;
import com.elnetix.enumerations.OrderStatus;
import com.elnetix.serializers.OrderList;
import com.elnetix.utils.Utils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Rows are read from this list by index; it must be non-null, since getItemCount calls size on
     * it.
     */
    private List<OrderList> listOrderList;
    /**
     * Used to reach the layout inflater, colours and localized labels.
     */
    private Context mContext;

    public OrderListAdapter(Context context, List<OrderList> listOrderList) {
        this.mContext = context;
        this.listOrderList = listOrderList;
    }

    /**
     * Stores the given list reference in place of the old one; notifyDataSetChanged makes every
     * visible row rebind, since no per-item change is reported.
     */
    public void setData(List<OrderList> listOrderList) {
        this.listOrderList = listOrderList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOrderList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView adds the row view
        // to the parent itself.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemOrderHistoryBinding itemOrderHistoryBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_order_history, parent, false);
        return new ViewHolder(itemOrderHistoryBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        OrderList orderList = listOrderList.get(position);

        // Puts the bound OrderList on the row's root layout so code holding that view can read the
        // item back from its tag.
        holder.itemOrderHistoryBinding.lnOrderMain.setTag(orderList);

        // Each field below sets both VISIBLE and GONE because holders are recycled and would
        // otherwise keep the previous row's visibility.
        if (!TextUtils.isEmpty(orderList.getOrderNo())) {
            holder.itemOrderHistoryBinding.tvOrderNumber.setVisibility(View.VISIBLE);
            String orderNo = "#" + orderList.getOrderNo();
            holder.itemOrderHistoryBinding.tvOrderNumber.setText(orderNo);
        } else {
            holder.itemOrderHistoryBinding.tvOrderNumber.setVisibility(View.GONE);
        }

        // Checks the status flag against the five cancel and reject statuses; any other flag
        // resets the colour to orderFont, which a recycled row needs after showing a cancelled
        // order.
        if (orderList.getOrderStatusFlag() == OrderStatus.VENDOR_REJECT_ORDER.getType()
                || orderList.getOrderStatusFlag() == OrderStatus.DRIVER_REJECT_ORDER.getType()
                || orderList.getOrderStatusFlag() == OrderStatus.CANCEL_DELIVERY_BY_DRIVER.getType()
                || orderList.getOrderStatusFlag() == OrderStatus.CANCEL_BY_CUSTOMER.getType()
                || orderList.getOrderStatusFlag() == OrderStatus.CANCEL_BY_VENDOR.getType()) {   // if order status is cancel or reject, order number display in red color
            holder.itemOrderHistoryBinding.tvOrderNumber.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.itemOrderHistoryBinding.tvOrderNumber.setTextColor(ContextCompat.getColor(mContext, R.color.orderFont));
        }
        if (orderList.getTotalItem() > 0) {
            holder.itemOrderHistoryBinding.tvItemsCount.setVisibility(View.VISIBLE);
            // Appends the plural label when the count is above one: 1 gives "1 " plus lblItem, 3
            // gives "3 " plus lblItems; a count of zero or less hides the field.
            String items = orderList.getTotalItem() + " " +
                    (orderList.getTotalItem() > 1 ?
                            Utils.getAppKeyValue(mContext, R.string.lblItems) :
                            Utils.getAppKeyValue(mContext, R.string.lblItem));
            holder.itemOrderHistoryBinding.tvItemsCount.setText(items);
        } else {
            holder.itemOrderHistoryBinding.tvItemsCount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderList.getOrderDate())) {
            holder.itemOrderHistoryBinding.tvOrderTime.setVisibility(View.VISIBLE);
            holder.itemOrderHistoryBinding.tvOrderTime.setText(Utils.formatDate(orderList.getOrderDate(),
                    "MM/dd/yyyy hh:mm:ss a", "dd.MM.yyyy hh:mm a"));
        } else {
            holder.itemOrderHistoryBinding.tvOrderTime.setVisibility(View.GONE);
        }

        // A total of zero or below hides the field, so a free order shows no amount; otherwise
        // Utils.formatAmount gets the item's currency position and symbol along with the amount.
        if (orderList.getNetTotal() > 0) {
            holder.itemOrderHistoryBinding.tvTotal.setVisibility(View.VISIBLE);
            holder.itemOrderHistoryBinding.tvTotal.setText(Utils.formatAmount(orderList.getCurrencyPosition(),
                    orderList.getCurrencySymbol(), orderList.getNetTotal()));
        } else {
            holder.itemOrderHistoryBinding.tvTotal.setVisibility(View.GONE);
        }

        // Runs after the earlier order-time block and sets the same view again, so the shown text
        // is the lblOrderDate label, a colon and the formatted date.
        if (!TextUtils.isEmpty(orderList.getOrderDate())) {
            holder.itemOrderHistoryBinding.tvOrderTime.setVisibility(View.VISIBLE);
            String orderDate = Utils.getAppKeyValue(mContext, R.string.lblOrderDate) + ": "
                    + Utils.formatDate(orderList.getOrderDate(),
                    "MM/dd/yyyy hh:mm:ss a", "dd.MM.yyyy hh:mm a");
            holder.itemOrderHistoryBinding.tvOrderTime.setText(orderDate);
        } else {
            holder.itemOrderHistoryBinding.tvOrderTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderList.getDeliveryDate())) {
            holder.itemOrderHistoryBinding.tvDeliveryTime.setVisibility(View.VISIBLE);
            // Starts empty so an order type other than 1, 2 or 3 leaves only ": " and the
            // formatted delivery date in the text.
            String message = "";
            // order type: 1 = delivery, 2 = self pick-up, 3 = dine-in
            switch (orderList.getOrderType()) {
                case 1:
                    message = Utils.getAppKeyValue(mContext, R.string.lblDeliveryDate);
                    break;
                case 2:
                    message = Utils.getAppKeyValue(mContext, R.string.lblSelfPickUpDate);
                    break;
                case 3:
                    message = Utils.getAppKeyValue(mContext, R.string.lblDineInDate);
                    break;
            }
            message += ": " + Utils.formatDate(orderList.getDeliveryDate(), "MM/dd/yyyy hh:mm:ss a",
                    "dd.MM.yyyy hh:mm a");
            holder.itemOrderHistoryBinding.tvDeliveryTime.setText(message);
        } else {
            holder.itemOrderHistoryBinding.tvDeliveryTime.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the row's binding so onBindViewHolder reaches the views directly instead of looking
     * them up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderHistoryBinding itemOrderHistoryBinding;

        ViewHolder(ItemOrderHistoryBinding itemOrderHistoryBinding) {
            super(itemOrderHistoryBinding.getRoot());
            this.itemOrderHistoryBinding = itemOrderHistoryBinding;
        }
    }

}

/*
 * Binds each OrderItemList into an item_past_order row: quantity and name, a line of selected
 * option titles built from getAppetizingOptionList, and getTotalPrice. The price goes to
 * Utils.formatAmount with the currency symbol and position fixed at construction. setData swaps
 * only the item list.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemPastOrderBinding;
import com.elnetix.serializers.AppetizingOptionList;
import com.elnetix.serializers.OrderItemList;
import com.elnetix.utils.Utils;

import java.util.List;

/**
 * Lines of a food order: quantity, item name with its selected options, and the line total in
 * the order's currency.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

    private List<OrderItemList> listOrderItem;
    private Context context;
    /**
     * Keep their constructor values for the adapter's life; setData leaves them as they are.
     */
    private String currencySymbol;
    private String currencyPosition;

    public OrderDetailAdapter(Context context, List<OrderItemList> listOrderItem, String currencySymbol,
                              String currencyPosition) {
        this.context = context;
        this.listOrderItem = listOrderItem;
        this.currencySymbol = currencySymbol;
        this.currencyPosition = currencyPosition;
    }

    public void setData(List<OrderItemList> listOrderItem) {
        this.listOrderItem = listOrderItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOrderItem.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemPastOrderBinding itemPastOrderBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_past_order, parent, false);
        return new ViewHolder(itemPastOrderBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderItemList orderItem = listOrderItem.get(position);

        String quantity = orderItem.getQuantity() + " x";
        holder.itemPastOrderBinding.tvQuantity.setText(quantity);
        holder.itemPastOrderBinding.tvItemName.setText(orderItem.getItemName());

        // Only the selected appetizing options are listed, comma separated.
        StringBuilder options = new StringBuilder();
        // Options Cheese (selected), Onion (not selected) and Sauce (selected) give "Cheese,
        // Sauce". The separator goes in only before a later title, and unselected or untitled
        // options are skipped, so no stray commas appear.
        for (AppetizingOptionList option : orderItem.getAppetizingOptionList()) {
            if (option.isSelected() && !TextUtils.isEmpty(option.getTitle())) {
                if (options.length() > 0) {
                    options.append(", ");
                }
                options.append(option.getTitle());
            }
        }
        if (options.length() > 0) {
            holder.itemPastOrderBinding.tvItemOptions.setVisibility(View.VISIBLE);
            holder.itemPastOrderBinding.tvItemOptions.setText(options.toString());
        } else {
            // With no selected, titled option the line is hidden. This is needed for recycled rows
            // that last showed options.
            holder.itemPastOrderBinding.tvItemOptions.setVisibility(View.GONE);
        }

        // Unlike the grocery rows, the line total is taken as given by getTotalPrice and is not
        // multiplied by the quantity here.
        holder.itemPastOrderBinding.tvPrice.setText(Utils.formatAmount(currencyPosition, currencySymbol,
                orderItem.getTotalPrice()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPastOrderBinding itemPastOrderBinding;

        ViewHolder(ItemPastOrderBinding itemPastOrderBinding) {
            super(itemPastOrderBinding.getRoot());
            this.itemPastOrderBinding = itemPastOrderBinding;
        }
    }
}

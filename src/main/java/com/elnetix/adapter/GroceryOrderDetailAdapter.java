/*
 * Binds each GroceryOrderItemList into an item_grocery_past_order row. The currency symbol and its
 * position are fixed at construction and passed, with each computed line total, to
 * Utils.formatAmount. setData swaps only the item list. The weight label collapses when the item
 * has no weight title.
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
import com.elnetix.databinding.ItemGroceryPastOrderBinding;
import com.elnetix.serializers.GroceryOrderItemList;
import com.elnetix.utils.Utils;

import java.util.List;

/**
 * Lines of a market order: quantity, product name with its weight, and the line total (unit price
 * times quantity) in the order's currency.
 */
public class GroceryOrderDetailAdapter extends RecyclerView.Adapter<GroceryOrderDetailAdapter.ViewHolder> {

    private List<GroceryOrderItemList> listOrderItem;
    private Context context;
    /**
     * The currency fields keep their constructor values for the adapter's life, because setData
     * does not touch them. An order with a different currency therefore needs a new adapter.
     */
    private String currencySymbol;
    private String currencyPosition;

    public GroceryOrderDetailAdapter(Context context, List<GroceryOrderItemList> listOrderItem,
                                     String currencySymbol, String currencyPosition) {
        this.context = context;
        this.listOrderItem = listOrderItem;
        this.currencySymbol = currencySymbol;
        this.currencyPosition = currencyPosition;
    }

    public void setData(List<GroceryOrderItemList> listOrderItem) {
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
        ItemGroceryPastOrderBinding itemGroceryPastOrderBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_grocery_past_order, parent, false);
        return new ViewHolder(itemGroceryPastOrderBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroceryOrderItemList orderItem = listOrderItem.get(position);

        // The quantity is followed by " x", so quantity 3 shows as "3 x".
        String quantity = orderItem.getQuantity() + " x";
        holder.itemGroceryPastOrderBinding.tvQuantity.setText(quantity);
        holder.itemGroceryPastOrderBinding.tvProductName.setText(orderItem.getProductName());

        if (!TextUtils.isEmpty(orderItem.getWeightTitle())) {
            holder.itemGroceryPastOrderBinding.tvWeight.setVisibility(View.VISIBLE);
            holder.itemGroceryPastOrderBinding.tvWeight.setText(orderItem.getWeightTitle());
        } else {
            // Needed because rows are recycled: a row that last showed a weighted product would
            // otherwise keep its weight.
            holder.itemGroceryPastOrderBinding.tvWeight.setVisibility(View.GONE);
        }

        // The total is computed here rather than read from the item: unit price 4 with quantity 3
        // gives 12, which formatAmount turns into text together with the currency position and
        // symbol.
        holder.itemGroceryPastOrderBinding.tvPrice.setText(Utils.formatAmount(currencyPosition, currencySymbol,
                orderItem.getPrice() * orderItem.getQuantity()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemGroceryPastOrderBinding itemGroceryPastOrderBinding;

        ViewHolder(ItemGroceryPastOrderBinding itemGroceryPastOrderBinding) {
            super(itemGroceryPastOrderBinding.getRoot());
            this.itemGroceryPastOrderBinding = itemGroceryPastOrderBinding;
        }
    }
}

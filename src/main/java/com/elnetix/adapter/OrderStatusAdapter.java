/*
 * Lists order status texts in a RecyclerView, one item_order_status row per OrderStatusList item;
 * setData replaces the list and redraws all rows, and each bind writes only the status text.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemOrderStatusBinding;
import com.elnetix.serializers.OrderStatusList;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {

    private List<OrderStatusList> listOrderStatus;
    private Context context;

    public OrderStatusAdapter(Context context, List<OrderStatusList> listOrderStatus) {
        this.context = context;
        this.listOrderStatus = listOrderStatus;
    }

    /**
     * Keeps the new list reference and forces every row to rebind; the list must be non-null for
     * getItemCount.
     */
    public void setData (List<OrderStatusList> orderStatusLists){
        this.listOrderStatus = orderStatusLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOrderStatus.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemOrderStatusBinding itemOrderStatusBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_order_status, parent, false);
        return new ViewHolder(itemOrderStatusBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderStatusList orderStatusList = listOrderStatus.get(position);
        // An empty or null status text writes an empty string, so a recycled row does not keep the
        // previous status.
        if (!TextUtils.isEmpty(orderStatusList.getStatusText())){
            holder.itemOrderStatusBinding.tvStatus.setText(orderStatusList.getStatusText());
        } else {
            holder.itemOrderStatusBinding.tvStatus.setText("");
        }
    }


    /**
     * Returns the position as the id, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Non-static inner holder that keeps the binding for direct view access.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ItemOrderStatusBinding itemOrderStatusBinding;

        ViewHolder(ItemOrderStatusBinding itemOrderStatusBinding) {
            super(itemOrderStatusBinding.getRoot());
            this.itemOrderStatusBinding = itemOrderStatusBinding;
        }
    }
}

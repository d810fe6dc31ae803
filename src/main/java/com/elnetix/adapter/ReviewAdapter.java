/*
 * Shows a list of reviews in a RecyclerView, binding each ReviewSerializer.ReviewList into an
 * item_review row. The isCustomerReview flag given to the constructor is fixed for the adapter and
 * only decides which fallback name a row shows when the review has no name of its own. Each bind
 * sets name, order number, date, rating, comment and a background that marks unread reviews, and
 * setData swaps the list and redraws all rows.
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
import com.elnetix.databinding.ItemReviewBinding;
import com.elnetix.serializers.ReviewSerializer;
import com.elnetix.utils.Utils;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {

    private List<ReviewSerializer.ReviewList> listReview;
    private Context context;
    /**
     * True picks the customer name as fallback, false the restaurant name.
     */
    private boolean isCustomerReview;

    public ReviewAdapter(Context context, List<ReviewSerializer.ReviewList> listReview, boolean isCustomerReview) {
        this.context = context;
        this.listReview = listReview;
        this.isCustomerReview = isCustomerReview;
    }

    /**
     * Replaces the list reference and rebinds every row; the list must be non-null because
     * getItemCount calls size on it.
     */
    public void setData(List<ReviewSerializer.ReviewList> listReview) {
        this.listReview = listReview;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listReview.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemReviewBinding itemReviewBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_review, parent, false);
        return new ViewHolder(itemReviewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReviewSerializer.ReviewList reviewList = listReview.get(position);

        // Stores the review on the row's root layout so code holding the view can read the item
        // back from its tag.
        holder.itemReviewBinding.lnParentReview.setTag(reviewList);

        // The name is chosen in order: the review's own name, then the customer or restaurant name
        // by isCustomerReview; for example, an empty name with isCustomerReview true and a
        // customer name present shows the customer name, and if the chosen fallback is empty the
        // field is hidden.
        if (!TextUtils.isEmpty(reviewList.getName())) {
            holder.itemReviewBinding.tvName.setVisibility(View.VISIBLE);
            holder.itemReviewBinding.tvName.setText(reviewList.getName());
        } else {
            if (isCustomerReview) {
                if (!TextUtils.isEmpty(reviewList.getCustomerName())) {
                    holder.itemReviewBinding.tvName.setVisibility(View.VISIBLE);
                    holder.itemReviewBinding.tvName.setText(reviewList.getCustomerName());
                } else {
                    holder.itemReviewBinding.tvName.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(reviewList.getRestaurantName())) {
                    holder.itemReviewBinding.tvName.setVisibility(View.VISIBLE);
                    holder.itemReviewBinding.tvName.setText(reviewList.getRestaurantName());
                } else {
                    holder.itemReviewBinding.tvName.setVisibility(View.GONE);
                }
            }
        }

        if (!TextUtils.isEmpty(reviewList.getOrderNo())) {
            holder.itemReviewBinding.tvOrderNo.setVisibility(View.VISIBLE);
            // Builds the localized lblOrderNo label followed by " #" and the number.
            String orderNo = Utils.getAppKeyValue(context, R.string.lblOrderNo) + " #" + reviewList.getOrderNo();
            holder.itemReviewBinding.tvOrderNo.setText(orderNo);
        } else {
            holder.itemReviewBinding.tvOrderNo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(reviewList.getReviewDate())) {
            holder.itemReviewBinding.tvDate.setVisibility(View.VISIBLE);
            holder.itemReviewBinding.tvDate.setText(Utils.formatDate(reviewList.getReviewDate(),
                    "MM/dd/yyyy hh:mm:ss a", "dd.MM.yyyy hh:mm a"));
        } else {
            holder.itemReviewBinding.tvDate.setVisibility(View.GONE);
        }
        // The rating is set for every row with no empty check, so a recycled row always gets the
        // current review's value.
        holder.itemReviewBinding.rtbRest.setRating(reviewList.getRate());

        if (!TextUtils.isEmpty(reviewList.getComment())) {
            holder.itemReviewBinding.tvReview.setVisibility(View.VISIBLE);
            holder.itemReviewBinding.tvReview.setText(reviewList.getComment());
        } else {
            holder.itemReviewBinding.tvReview.setVisibility(View.GONE);
        }

        // Based on read or unread, the color of the item will be changed.
        if (reviewList.isRead()) {
            holder.itemReviewBinding.lnParentReview.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.white));
        } else {
            holder.itemReviewBinding.lnParentReview.setBackgroundColor(ContextCompat.getColor(context,
                    R.color.notificationUnRead));
        }
    }

    /**
     * Holds the row binding so binds reach the views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemReviewBinding itemReviewBinding;

        ViewHolder(ItemReviewBinding itemReviewBinding) {
            super(itemReviewBinding.getRoot());
            this.itemReviewBinding = itemReviewBinding;
        }
    }

}

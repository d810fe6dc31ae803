/*
 * Binds each FaqsList entry to an item_faq row by copying its question and answer text; setData
 * replaces the list and redraws every row.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemFaqBinding;
import com.elnetix.serializers.FaqsSerializer;

import java.util.List;

/**
 * Lists the FAQ entries, each question with its answer below.
 */
public class FaqsAdapter extends RecyclerView.Adapter<FaqsAdapter.ViewHolder> {

    /**
     * Held by reference; setData replaces it, and onBindViewHolder indexes into whichever list is
     * current.
     */
    private List<FaqsSerializer.FaqsList> listFaqs;
    private Context context;

    public FaqsAdapter(Context context, List<FaqsSerializer.FaqsList> listFaqs) {
        this.context = context;
        this.listFaqs = listFaqs;
    }

    public void setData(List<FaqsSerializer.FaqsList> listFaqs) {
        this.listFaqs = listFaqs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listFaqs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemFaqBinding itemFaqBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_faq, parent, false);
        return new ViewHolder(itemFaqBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FaqsSerializer.FaqsList faqsList = listFaqs.get(position);
        // Both texts are set on every bind, so recycled rows never keep an earlier entry's text.
        // No tag or click target is set, so rows are display only.
        holder.itemFaqBinding.tvQuestion.setText(faqsList.getQuestion());
        holder.itemFaqBinding.tvAnswer.setText(faqsList.getAnswer());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFaqBinding itemFaqBinding;

        ViewHolder(ItemFaqBinding itemFaqBinding) {
            super(itemFaqBinding.getRoot());
            this.itemFaqBinding = itemFaqBinding;
        }
    }
}

/*
 * Binds QuestionList entries into the item_language row layout shared with LanguageAdapter. The
 * question text goes into tvLanguage, and the entry itself goes into lnLanguageMain's tag for the
 * click handler. setData replaces the list and redraws.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemLanguageBinding;
import com.elnetix.serializers.QuestionList;

import java.util.List;

/**
 * Pick list of QuestionList entries (contact topics, vehicle types) in the bottom sheet. A tap
 * applies the choice at once, so rows show no selection mark.
 */
public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ViewHolder> {

    /**
     * Kept by reference and swapped wholesale by setData; getItemCount and onBindViewHolder read
     * whichever list is current.
     */
    private List<QuestionList> listQuestion;
    private Context context;

    public ContactUsAdapter(Context context, List<QuestionList> listQuestion) {
        this.context = context;
        this.listQuestion = listQuestion;
    }

    public void setData(List<QuestionList> listQuestion) {
        this.listQuestion = listQuestion;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listQuestion.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Reuses item_language, whose view ids come from the language picker, so the question text
        // is written into tvLanguage.
        ItemLanguageBinding itemLanguageBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_language, parent, false);
        return new ViewHolder(itemLanguageBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionList questionList = listQuestion.get(position);
        // The lnLanguageMain click handlers read the chosen QuestionList back from the tag.
        holder.itemLanguageBinding.lnLanguageMain.setTag(questionList);
        holder.itemLanguageBinding.tvLanguage.setText(questionList.getQuestion());
        // The layout's check mark is hidden on every bind, so no row shows it, recycled rows
        // included.
        holder.itemLanguageBinding.ivSelected.setVisibility(View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemLanguageBinding itemLanguageBinding;

        ViewHolder(ItemLanguageBinding itemLanguageBinding) {
            super(itemLanguageBinding.getRoot());
            this.itemLanguageBinding = itemLanguageBinding;
        }
    }
}

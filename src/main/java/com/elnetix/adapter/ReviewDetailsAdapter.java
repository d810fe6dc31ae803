/*
 * Lists rating questions in a RecyclerView: each QuestionList item becomes an item_ratings row
 * showing a numbered question and its rating bar value, and setData replaces the list and redraws
 * all rows.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemRatingsBinding;
import com.elnetix.serializers.QuestionList;

import java.util.List;

public class ReviewDetailsAdapter extends RecyclerView.Adapter<ReviewDetailsAdapter.ViewHolder> {

    private List<QuestionList> listQuestion;
    private Context context;

    public ReviewDetailsAdapter(Context context, List<QuestionList> listQuestion) {
        this.context = context;
        this.listQuestion = listQuestion;
    }

    /**
     * Keeps the given reference and rebinds every row; the list must be non-null for getItemCount.
     */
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
        ItemRatingsBinding itemRatingsBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_ratings, parent, false);
        return new ViewHolder(itemRatingsBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionList questionList = listQuestion.get(position);
        // Numbers start at one from the zero-based position: position 0 gives "1. " plus the
        // question text, and position 4 gives "5. ".
        String question = (position + 1) + ". " + questionList.getQuestion();
        holder.itemRatingsBinding.tvRatingQuestion.setText(question);
        // The rating is set on every bind, so recycled rows show the current question's value.
        holder.itemRatingsBinding.rtbRest.setRating(questionList.getRate());

    }


    /**
     * Inner holder that keeps the binding so binds reach the question text and rating bar
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ItemRatingsBinding itemRatingsBinding;

        ViewHolder(ItemRatingsBinding itemRatingsBinding) {
            super(itemRatingsBinding.getRoot());
            this.itemRatingsBinding = itemRatingsBinding;
        }
    }
}

/*
 * Binds each LanguageList into an item_language row: the name goes in tvLanguage, the entry goes
 * into lnLanguageMain's tag for the click handler, and ivSelected follows the entry's isSelected
 * flag. The adapter keeps no selection of its own. To change the choice, update the flags and call
 * setData or another notify so the rows redraw.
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
import com.elnetix.serializers.LanguageSerializer;

import java.util.List;

/**
 * Lists the languages; the selected one (isSelected) shows a check mark.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private List<LanguageSerializer.LanguageList> listLanguage;
    private Context context;

    public LanguageAdapter(Context context, List<LanguageSerializer.LanguageList> listLanguage) {
        this.context = context;
        this.listLanguage = listLanguage;
    }

    /**
     * May receive the same list again after its isSelected flags changed; notifyDataSetChanged
     * rebinds every row, so the check mark moves.
     */
    public void setData(List<LanguageSerializer.LanguageList> listLanguage) {
        this.listLanguage = listLanguage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listLanguage.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemLanguageBinding itemLanguageBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_language, parent, false);
        return new ViewHolder(itemLanguageBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageSerializer.LanguageList languageList = listLanguage.get(position);
        // The lnLanguageMain click handlers read the tapped language back from the tag.
        holder.itemLanguageBinding.lnLanguageMain.setTag(languageList);
        holder.itemLanguageBinding.tvLanguage.setText(languageList.getLanguageName());
        // Set both ways because rows are recycled: without the GONE branch a reused row would keep
        // the previous language's mark. Every entry flagged as selected shows a mark, so two
        // flagged entries would both show one.
        holder.itemLanguageBinding.ivSelected.setVisibility(languageList.isSelected() ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemLanguageBinding itemLanguageBinding;

        ViewHolder(ItemLanguageBinding itemLanguageBinding) {
            super(itemLanguageBinding.getRoot());
            this.itemLanguageBinding = itemLanguageBinding;
        }
    }
}

/*
 * Binds each ResolveInfo into an item_intent row, loading its icon and label through the given
 * PackageManager on every bind. The ResolveInfo itself goes into lnIntentItem's tag for the click
 * handler. There is no setData, so the list stays as given at construction.
 */
package com.elnetix.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.databinding.ItemIntentBinding;

import java.util.List;

/**
 * Grid of the apps that can share plain text, each with its icon and label.
 */
public class IntentItemAdapter extends RecyclerView.Adapter<IntentItemAdapter.ViewHolder> {

    /**
     * Used only to load each entry's icon and label; ResolveInfo needs it to reach the other app's
     * resources.
     */
    private PackageManager packageManager;
    private List<ResolveInfo> listResolveInfo;

    public IntentItemAdapter(PackageManager packageManager, List<ResolveInfo> listResolveInfo) {
        this.packageManager = packageManager;
        this.listResolveInfo = listResolveInfo;
    }

    @Override
    public int getItemCount() {
        return listResolveInfo.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No context is passed in, so the dialog's list supplies the inflater.
        ItemIntentBinding itemIntentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_intent, parent, false);
        return new ViewHolder(itemIntentBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResolveInfo resolveInfo = listResolveInfo.get(position);
        // The lnIntentItem click handler builds the share intent from the ResolveInfo in the tag.
        holder.itemIntentBinding.lnIntentItem.setTag(resolveInfo);
        // loadIcon and loadLabel run on every bind with no caching, so scrolling back to a row
        // loads them again.
        holder.itemIntentBinding.ivIntentIcon.setImageDrawable(resolveInfo.loadIcon(packageManager));
        holder.itemIntentBinding.tvIntentName.setText(resolveInfo.loadLabel(packageManager));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemIntentBinding itemIntentBinding;

        ViewHolder(ItemIntentBinding itemIntentBinding) {
            super(itemIntentBinding.getRoot());
            this.itemIntentBinding = itemIntentBinding;
        }
    }
}

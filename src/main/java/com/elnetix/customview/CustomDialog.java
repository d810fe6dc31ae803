/*
 * Manages one shared Dialog for the whole app through a singleton. Every public show method builds
 * a content view and passes it to show, which first closes whatever is open, so at most one dialog
 * is on screen. The country, state and city pickers turn their lists into names plus the index of
 * the row whose id matches the target TextView's tag. showListDialog then writes the pick back
 * into that TextView through an OnPickListener. hide clears the dialog field that isDialogShowing
 * reads; MultipartRequest uses this pair to close its progress bar.
 */
package com.elnetix.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.databinding.DialogCuisineListBinding;
import com.elnetix.databinding.ListItemCountryBinding;
import com.elnetix.interfaces.ClickEvent;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.serializers.CountrySerializer;
import com.elnetix.utils.Constants;
import com.elnetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's single dialog: progress bar, alerts, the update dialog and the country, state and city
 * pickers. Showing one closes the dialog shown before.
 * Alert and update buttons carry android:onClick="onClickEvent", so the screen that showed the
 * dialog handles them by id (tvYes, tvNo, tvUpdate, tvLater).
 */
public class CustomDialog {

    private static final CustomDialog customDialog = new CustomDialog();
    /**
     * The dialog currently on screen, or null after hide; every show call replaces it.
     */
    private Dialog dialog;

    public static CustomDialog getInstance() {
        return customDialog;
    }

    public void showProgressBar(Context context) {
        // Not cancelable and without window animation, so Back cannot close it; only hide or the
        // next show does.
        show(context, LayoutInflater.from(context).inflate(R.layout.dialog_progress, null), false, false);
    }

    /**
     * Two-button alert; an empty label hides its button.
     */
    public void showAlert(Context context, String message, String yesText, String noText) {
        show(context, alertView(context, message, yesText, noText), false, true);
    }

    /**
     * Alert whose positive button (e.g. Retry) closes it and asks dataObserver to repeat requestCode.
     */
    public void showAlert(Context context, String message, String retryText, String okText,
                          final RequestCode requestCode, final DataObserver dataObserver) {
        View view = alertView(context, message, retryText, okText);
        // Setting a listener replaces the android:onClick from the layout, so this button reaches
        // dataObserver, not the screen's onClickEvent.
        view.findViewById(R.id.tvYes).setOnClickListener(v -> {
            hide();
            if (dataObserver != null) {
                dataObserver.onRetryRequest(requestCode);
            }
        });
        show(context, view, false, true);
    }

    /**
     * Update dialog by the check-version status: 0 shows the message with OK only, 2 offers Update
     * and Later, 3 (forced) Update only. tvUpdate's tag is the lblOk or lblUpdate string, which
     * the screen compares to tell OK from Update.
     */
    public void showAlert(Context context, int status, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.tvAlert)).setText(message);
        // Any status other than 0 gets the Update label; only status 2 shows tvLater.
        int updateLabel = status == 0 ? R.string.lblOk : R.string.lblUpdate;
        TextView tvUpdate = view.findViewById(R.id.tvUpdate);
        tvUpdate.setText(Utils.getAppKeyValue(context, updateLabel));
        // The tag holds the plain resource string rather than the displayed text from
        // getAppKeyValue, so the screen's comparison does not depend on that text.
        tvUpdate.setTag(context.getString(updateLabel));
        TextView tvLater = view.findViewById(R.id.tvLater);
        tvLater.setText(Utils.getAppKeyValue(context, R.string.lblDismiss));
        tvLater.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        // Not cancelable, so the user must press a button; with status 0 or 3 only tvUpdate is
        // available.
        show(context, view, false, true);
    }

    /**
     * On a pick: tvCountry gets the name and the country id as tag; tvCountryCode shows the ISD
     * code, or hides when the country has no code.
     */
    public void showCountryListDialog(Context context, final List<CountrySerializer.CountryList> listCountry,
                                      final TextView tvCountry, final TextView tvCountryCode) {
        List<String> names = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < listCountry.size(); i++) {
            names.add(listCountry.get(i).getCountryName());
            // The preselected row is the one whose id equals tvCountry's Integer tag. If several
            // rows match, the last one wins; with no matching tag, selected stays -1 and no row is
            // bold.
            if (isTagged(tvCountry, listCountry.get(i).getCountryId())) {
                selected = i;
            }
        }
        showListDialog(context, R.string.lblCountry, names, selected, position -> {
            CountrySerializer.CountryList country = listCountry.get(position);
            tvCountry.setText(country.getCountryName());
            tvCountry.setTag(country.getCountryId());
            if (tvCountryCode != null) {
                tvCountryCode.setText(country.getISDCode());
                tvCountryCode.setVisibility(TextUtils.isEmpty(country.getCountryCode()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void showStateListDialog(Context context, final List<CountrySerializer.StateList> listState,
                                    final TextView tvState) {
        List<String> names = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < listState.size(); i++) {
            names.add(listState.get(i).getStateName());
            if (isTagged(tvState, listState.get(i).getStateId())) {
                selected = i;
            }
        }
        showListDialog(context, R.string.lblState, names, selected, position -> {
            tvState.setText(listState.get(position).getStateName());
            tvState.setTag(listState.get(position).getStateId());
        });
    }

    /**
     * After a pick, CITY_BROADCAST tells the screen to show or hide its "other city" field.
     */
    public void showCityListDialog(final Context context, final List<CountrySerializer.CityList> listCity,
                                   final TextView tvCity) {
        List<String> names = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < listCity.size(); i++) {
            names.add(listCity.get(i).getCityName());
            if (isTagged(tvCity, listCity.get(i).getCityId())) {
                selected = i;
            }
        }
        showListDialog(context, R.string.lblCity, names, selected, position -> {
            tvCity.setText(listCity.get(position).getCityName());
            tvCity.setTag(listCity.get(position).getCityId());
            // setPackage keeps the broadcast inside this app, so only its own receivers get it.
            context.sendBroadcast(new Intent(Constants.CITY_BROADCAST).setPackage(context.getPackageName()));
        });
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void hide() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its activity's window is already gone
                e.printStackTrace();
            }
            // Cleared even when dismiss failed, so a later show never reuses a dead dialog.
            dialog = null;
        }
    }

    /**
     * dialog_double_alert_new without its title. tvNo always closes the alert and is then passed on
     * to the screen, which may still act on it.
     */
    private View alertView(final Context context, String message, String yesText, String noText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_double_alert_new, null);
        // The title is always hidden; alerts show only the message and the buttons.
        view.findViewById(R.id.tvAlertTitle).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvAlert)).setText(message);
        setButtonText(view.findViewById(R.id.tvYes), yesText);
        setButtonText(view.findViewById(R.id.tvNo), noText);
        // This listener replaces tvNo's android:onClick, so it calls onClickEvent itself after
        // closing, and only when the context implements ClickEvent. tvYes keeps its layout onClick
        // in the plain two-button alert.
        view.findViewById(R.id.tvNo).setOnClickListener(v -> {
            hide();
            if (context instanceof ClickEvent) {
                ((ClickEvent) context).onClickEvent(v);
            }
        });
        return view;
    }

    private void setButtonText(TextView button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private boolean isTagged(TextView textView, int id) {
        // A tag that is not an Integer, such as null or a String, never matches.
        return textView.getTag() instanceof Integer && (Integer) textView.getTag() == id;
    }

    /**
     * dialog_cuisine_list with one row per name; a tap closes it and hands the row's position on.
     */
    private void showListDialog(Context context, int titleId, List<String> names, int selected,
                                OnPickListener onPickListener) {
        DialogCuisineListBinding binding = DialogCuisineListBinding.inflate(LayoutInflater.from(context));
        binding.tvDialogAllCuisines.setText(Utils.getAppKeyValue(context, titleId));
        // The layout's clear-all and apply controls are hidden, leaving the title, the close icon
        // and the list.
        binding.tvDialogClearAll.setVisibility(View.GONE);
        binding.tvDialogApplyCuisine.setVisibility(View.GONE);
        binding.ivCancelCuisine.setOnClickListener(v -> hide());
        binding.recyclerCuisineList.setLayoutManager(new LinearLayoutManager(context));
        // The dialog is closed before onPickListener runs, so a callback that opens another dialog
        // is not closed afterwards by this one.
        binding.recyclerCuisineList.setAdapter(new NameAdapter(names, selected, position -> {
            hide();
            onPickListener.onPick(position);
        }));
        // Row 0 is already at the top and -1 means no selection, so only a later row needs
        // scrolling.
        if (selected > 0) {
            binding.recyclerCuisineList.scrollToPosition(selected);
        }
        show(context, binding.getRoot(), true, true);
    }

    private void show(Context context, View content, boolean cancelable, boolean animated) {
        // The previous dialog is closed first, even when nothing new is shown because the activity
        // is finishing.
        hide();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(content);
        // Only the list pickers pass true, so only they close on Back.
        dialog.setCancelable(cancelable);
        // Every dialog except the progress bar gets the DialogThemeAnimation window animation.
        if (animated && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogThemeAnimation);
        }
        dialog.show();
    }

    private interface OnPickListener {
        void onPick(int position);
    }

    /**
     * Rows of list_item_country; the selected row is shown in bold.
     */
    private static class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameHolder> {
        private final List<String> names;
        private final int selected;
        private final OnPickListener onPickListener;

        NameAdapter(List<String> names, int selected, OnPickListener onPickListener) {
            this.names = names;
            this.selected = selected;
            this.onPickListener = onPickListener;
        }

        @NonNull
        @Override
        public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NameHolder(ListItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final NameHolder holder, int position) {
            holder.binding.tvCountryName.setText(names.get(position));
            // The typeface is set on every bind, so a recycled holder that was bold is reset to
            // normal.
            holder.binding.tvCountryName.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
            holder.binding.lnCountryMain.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time;
                // NO_POSITION, a holder being removed, is ignored.
                int clicked = holder.getBindingAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    onPickListener.onPick(clicked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        static class NameHolder extends RecyclerView.ViewHolder {
            final ListItemCountryBinding binding;

            NameHolder(ListItemCountryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

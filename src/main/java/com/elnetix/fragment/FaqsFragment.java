/*
 * Shows a list of FAQs, reusing the address-list layout with its title changed to the FAQ label.
 * On start, it shows the list already held by its FaqsSerializer; if that list is null or empty,
 * it fetches it from the server. A successful FAQ_LIST response replaces the serializer with the
 * shared instance returned by FaqsSerializer.getFaqsSerializer() and rebinds the adapter, or shows
 * a no-data message when the list is empty. Connectivity failures open a retry dialog, and its
 * retry comes back through onRetryRequest to repeat the fetch.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnetix.R;
import com.elnetix.adapter.FaqsAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragAddressBinding;
import com.elnetix.serializers.FaqsSerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class FaqsFragment extends GlobalFragment {

    /**
     * Binding for the generic address-list layout; only its title, list, container and no-data
     * views are used here.
     */
    private FragAddressBinding addressBinding;
    private FaqsSerializer faqsSerializer;

    public static FaqsFragment getInstance() {
        return new FaqsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();

        faqsSerializer = new FaqsSerializer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        addressBinding = DataBindingUtil.inflate(inflater, R.layout.frag_address, container, false);
        return addressBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();

        // Clears the list container's padding so rows span its full area.
        addressBinding.lnRecycler.setPadding(0, 0, 0, 0);

        setMultiLanguageText();
        setLayoutManager();

        // The serializer from onCreate has just been constructed, so this branch shows data only
        // if that object already holds a list; otherwise a fetch starts.
        if (faqsSerializer.getfAQList() != null && faqsSerializer.getfAQList().size() > 0) {
            setDataInAdapter();
        } else {
            callFaqListAPI();
        }
    }

    private void setMultiLanguageText() {
        addressBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblFAQs));
    }

    private void setLayoutManager() {
        addressBinding.recyclerList.setLayoutManager(new LinearLayoutManager(parent));
    }

    private void callFaqListAPI() {
        if (Utils.checkInternetConnection()) {
            // Sends an empty JSON body with the "getFAQList" name and true flag as given; the
            // outcome arrives through OnSuccess or OnFailure as FAQ_LIST.
            faqsSerializer.callFaqListAPI(parent, this, true, new JSONObject(), "getFAQList");
        } else {
            CustomDialog.getInstance().showAlert(parent,
                    Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.FAQ_LIST, this);
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    private void setNoData(boolean show) {
        if (show) {
            addressBinding.recyclerList.setVisibility(View.GONE);
            addressBinding.tvNoData.setVisibility(View.VISIBLE);
            addressBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoFaqs));
        } else {
            addressBinding.recyclerList.setVisibility(View.VISIBLE);
            addressBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * An existing non-empty adapter is refreshed in place, otherwise a new FaqsAdapter is
     * attached; a null or empty list hides the recycler and shows the no-data text.
     */
    private void setDataInAdapter() {
        if (faqsSerializer.getfAQList() != null && faqsSerializer.getfAQList().size() > 0) {
            setNoData(false);
            FaqsAdapter adapter = (FaqsAdapter) addressBinding.recyclerList.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.setData(faqsSerializer.getfAQList());
            } else {
                adapter = new FaqsAdapter(parent, faqsSerializer.getfAQList());
                addressBinding.recyclerList.setAdapter(adapter);
            }
        } else {
            setNoData(true);
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case FAQ_LIST:
                // The field is swapped for the shared instance holding the response, so later
                // checks in this fragment read that list.
                faqsSerializer = FaqsSerializer.getFaqsSerializer();
                setDataInAdapter();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String errorMessage) {
        super.OnFailure(requestCode, errorMessage);
        // Only the two localized connectivity messages offer a retry; any other error text is
        // shown as a snackbar on lnAddress.
        if (errorMessage.equals(Utils.getAppKeyValue(parent,
                R.string.errorMsgInternetSlow)) || errorMessage.equals(Utils.getAppKeyValue(parent,
                    R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMessage,
                    Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(addressBinding.lnAddress, errorMessage);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case FAQ_LIST:
                // Reissues the fetch, which goes back to the offline dialog if the connection is
                // still unavailable.
                callFaqListAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        parent.popFragment();
    }
}

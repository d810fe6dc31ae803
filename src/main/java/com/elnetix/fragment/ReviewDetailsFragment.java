/*
 * Shows the review details for one order: the order number, a comment row and a list rendered by
 * ReviewDetailsAdapter. getInstance packs the review item and a customer-review flag into the
 * arguments; onCreate reads them back, and onActivityCreated sets up the list and requests the
 * details. The flag picks between two request bodies and request names. On REVIEW_DETAILS success
 * the fragment swaps in the serializer returned by ReviewSerializer.getReviewSerializer and
 * renders its list, or a no-review message when the list is empty; connection failures offer a
 * retry that sends the same request again.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnetix.R;
import com.elnetix.adapter.ReviewDetailsAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragRatingReviewBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.ReviewSerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class ReviewDetailsFragment extends GlobalFragment {
    private FragRatingReviewBinding reviewBinding;
    private ReviewSerializer reviewSerializer;
    private ReviewSerializer.ReviewList reviewListObj;
    /**
     * Overwritten from the arguments in onCreate and read only when the request is built.
     */
    private boolean isCustomerReview = false;

    /**
     * The two argument keys must match the ones onCreate reads. The review item goes in through
     * putSerializable, so it has to be Serializable.
     */
    public static ReviewDetailsFragment getInstance(ReviewSerializer.ReviewList reviewListObj, boolean isCustomerReview) {
        ReviewDetailsFragment reviewDetailsFragment = new ReviewDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("reviewObject", reviewListObj);
        bundle.putBoolean("isCustomerReview", isCustomerReview);
        reviewDetailsFragment.setArguments(bundle);

        return reviewDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        reviewSerializer = new ReviewSerializer();
        // getArguments is only set by getInstance, so creating the fragment any other way leaves
        // it null and this line throws.
        reviewListObj = (ReviewSerializer.ReviewList) getArguments().getSerializable("reviewObject");
        isCustomerReview = getArguments().getBoolean("isCustomerReview");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reviewBinding = DataBindingUtil.inflate(inflater, R.layout.frag_rating_review, container, false);
        return reviewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        // The order number is prefixed with "#", so order 1024 shows as "#1024".
        reviewBinding.tvOrderNo.setText("#" + reviewListObj.getOrderNo());
        Utils.hideKeyboard(reviewBinding.lnReview);
        Utils.setupOutSideTouchHideKeyboard(reviewBinding.lnReview);
        setLayoutManager();
        callReviewDetailsAPI();
    }

    private void setLayoutManager() {
        reviewBinding.recyclerRating.setLayoutManager(new LinearLayoutManager(parent));
        // Turned off so the list moves with the surrounding nestedScrolling container instead of
        // scrolling on its own.
        reviewBinding.recyclerRating.setNestedScrollingEnabled(false);
    }

    /**
     * Body for a customer review: only the order id and appType 3.
     */
    private JSONObject getCustomerReviewDetailsMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", reviewListObj.getOrderId());
            jsonObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Body for the other review kind: the customer id is fixed at 0 and the logged-in driver's id
     * is sent with the order id.
     */
    private JSONObject getCookReviewDetailsMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", reviewListObj.getOrderId());
            jsonObject.put("customerId", 0);
            jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * With isCustomerReview true the request goes out as "getReviewList" with the customer body;
     * otherwise as "getCustomerDriverReviewDetail" with the driver body. Offline, it shows an
     * alert tagged REVIEW_DETAILS.
     */
    private void callReviewDetailsAPI() {
        if (Utils.checkInternetConnection()) {
            if (isCustomerReview) {
                reviewSerializer.callReviewDetailsAPI(parent, this, true, getCustomerReviewDetailsMapObject(), "getReviewList");
            } else {
                reviewSerializer.callReviewDetailsAPI(parent, this, true, getCookReviewDetailsMapObject(), "getCustomerDriverReviewDetail");
            }
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.REVIEW_DETAILS, this);
        }
    }

    /**
     * A null or empty list switches to the no-data view. An adapter is reused through setData only
     * when it already holds items; an adapter that exists but is empty is replaced by a new one.
     */
    private void setDataInAdapter() {
        if (reviewSerializer.getReviewDetailsList() != null && reviewSerializer.getReviewDetailsList().size() > 0) {
            setNoData(false);

            // The comment row is taken from the first item only.
            if (!TextUtils.isEmpty(reviewSerializer.getReviewDetailsList().get(0).getComment())) {
                reviewBinding.lnComment.setVisibility(View.VISIBLE);
                reviewBinding.viewComment.setVisibility(View.VISIBLE);
                reviewBinding.tvReviewComment.setText(reviewSerializer.getReviewDetailsList().get(0).getComment());
            } else {
                reviewBinding.lnComment.setVisibility(View.GONE);
                reviewBinding.viewComment.setVisibility(View.GONE);
            }
            ReviewDetailsAdapter reviewDetailsAdapter = (ReviewDetailsAdapter) reviewBinding.recyclerRating.getAdapter();
            if (reviewDetailsAdapter != null && reviewDetailsAdapter.getItemCount() > 0) {
                reviewDetailsAdapter.setData(reviewSerializer.getReviewDetailsList());
            } else {
                reviewBinding.recyclerRating.setAdapter(new ReviewDetailsAdapter(parent, reviewSerializer.getReviewDetailsList()));
            }
        } else {
            setNoData(true);
        }
    }

    /**
     * Toggles between the scrolling content and the no-review text, so exactly one of the two is
     * visible.
     */
    private void setNoData(boolean isNoData) {
        if (isNoData) {
            reviewBinding.nestedScrolling.setVisibility(View.GONE);
            reviewBinding.tvNoData.setVisibility(View.VISIBLE);
            reviewBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoReview));
        } else {
            reviewBinding.nestedScrolling.setVisibility(View.VISIBLE);
            reviewBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        // ivBack leaves the screen, and tvNo only closes the shared dialog.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);

        switch (requestCode) {
            case REVIEW_DETAILS:
                // Must come before setDataInAdapter, which reads the list through this field
                // rather than from the instance created in onCreate.
                reviewSerializer = ReviewSerializer.getReviewSerializer();
                setDataInAdapter();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String message) {
        super.OnFailure(requestCode, message);
        // The message must be non-null. Only the exact localized slow or unavailable text brings
        // up a retry dialog; any other message goes to a snackbar.
        if (message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow))
                || message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, message, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(reviewBinding.lnReview, message);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // REVIEW_DETAILS is the only code handled; the retry rebuilds the body from the same
        // review item and flag.
        switch (requestCode) {
            case REVIEW_DETAILS:
                callReviewDetailsAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pops this fragment from the parent's stack after the base handling.
        parent.popFragment();
    }
}

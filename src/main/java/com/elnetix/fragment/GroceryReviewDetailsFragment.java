/*
 * Shows the rating details of one grocery order passed in through the arguments: the order number,
 * a list of ratings and the comment of the first entry. onActivityCreated prepares the view and
 * requests "getGroceryReviewList". OnSuccess swaps in the parsed ReviewSerializer and binds it. A
 * network-error failure offers Retry, which requests again, and other failures show a snackbar.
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
import com.elnetix.serializers.ReviewSerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class GroceryReviewDetailsFragment extends GlobalFragment {

	private FragRatingReviewBinding reviewBinding;
	private ReviewSerializer reviewSerializer;
	private ReviewSerializer.ReviewList reviewListObj;
	/**
	 * Selects the senderUserType sent with the request.
	 */
	private boolean isCustomerReview = false;

	/**
	 * The review entry is stored as a Serializable argument, together with the flag.
	 */
	public static GroceryReviewDetailsFragment getInstance(ReviewSerializer.ReviewList reviewList, boolean isCustomerReview) {
		GroceryReviewDetailsFragment reviewDetailsFragment = new GroceryReviewDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("reviewObject", reviewList);
		bundle.putBoolean("isCustomerReview", isCustomerReview);
		reviewDetailsFragment.setArguments(bundle);
		return reviewDetailsFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.freeMemory();
		reviewSerializer = new ReviewSerializer();
		// Assumes non-null arguments, which only getInstance provides.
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
		// The activity header is hidden here; back navigation goes through ivBack and
		// onBackPressed.
		parent.hideHeader();
		reviewBinding.tvOrderNo.setText("#" + reviewListObj.getOrderNo());
		Utils.hideKeyboard(reviewBinding.lnReview);
		Utils.setupOutSideTouchHideKeyboard(reviewBinding.lnReview);
		setLayoutManager();
		callReviewDetailsAPI();

	}

	private void setLayoutManager() {
		reviewBinding.recyclerRating.setLayoutManager(new LinearLayoutManager(parent));
		// Turns off the list's own nested scrolling so it moves with the enclosing nestedScrolling
		// container.
		reviewBinding.recyclerRating.setNestedScrollingEnabled(false);
	}

	private JSONObject getMapObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("orderId", reviewListObj.getOrderId());
			// senderUserType is 1 when isCustomerReview is true and 4 otherwise; receiverUserType
			// is always 3.
			if (isCustomerReview) {
				jsonObject.put("senderUserType", 1);
			} else {
				jsonObject.put("senderUserType", 4);
			}
			jsonObject.put("receiverUserType", 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	private void callReviewDetailsAPI() {
		if (Utils.checkInternetConnection()) {
			// Requests with the loader shown; offline, a dialog offers Retry under REVIEW_DETAILS.
			reviewSerializer.callReviewDetailsAPI(parent, this, true, getMapObject(), "getGroceryReviewList");
		} else {
			CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
					Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.REVIEW_DETAILS, this);
		}
	}

	private void setDataInAdapter() {
		if (reviewSerializer.getReviewDetailsList() != null && reviewSerializer.getReviewDetailsList().size() > 0) {
			setNoData(false);
			// Only the first entry's comment is shown; an empty comment hides both the comment
			// block and its divider.
			if (!TextUtils.isEmpty(reviewSerializer.getReviewDetailsList().get(0).getComment())) {
				reviewBinding.lnComment.setVisibility(View.VISIBLE);
				reviewBinding.viewComment.setVisibility(View.VISIBLE);
				reviewBinding.tvReviewComment.setText(reviewSerializer.getReviewDetailsList().get(0).getComment());

			} else {
				reviewBinding.lnComment.setVisibility(View.GONE);
				reviewBinding.viewComment.setVisibility(View.GONE);

			}
			ReviewDetailsAdapter reviewDetailsAdapter = (ReviewDetailsAdapter) reviewBinding.recyclerRating.getAdapter();
			// An existing adapter with items gets the new list; otherwise a new adapter is
			// attached.
			if (reviewDetailsAdapter != null && reviewDetailsAdapter.getItemCount() > 0) {
				reviewDetailsAdapter.setData(reviewSerializer.getReviewDetailsList());
			} else {
				reviewDetailsAdapter = new ReviewDetailsAdapter(parent, reviewSerializer.getReviewDetailsList());
				reviewBinding.recyclerRating.setAdapter(reviewDetailsAdapter);
			}
		} else {
			setNoData(true);
		}
	}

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
	public void onClickEvent(View v) {
		super.onClickEvent(v);
		switch (v.getId()) {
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
				// The serializer created in onCreate only issues the request; from here on the
				// parsed response object is used.
				reviewSerializer = ReviewSerializer.getReviewSerializer();
				setDataInAdapter();
				break;
		}
	}

	@Override
	public void OnFailure(RequestCode requestCode, String message) {
		super.OnFailure(requestCode, message);
		// A network-error message offers Retry, which leads to onRetryRequest; any other message
		// shows as a snackbar.
		if (message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow))
				|| message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
			CustomDialog.getInstance().showAlert(parent, message, Utils.getAppKeyValue(parent, R.string.lblRetry),
					Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
		} else {
			Utils.showSnackBar(reviewBinding.lnReview, message);
		}

	}

	@Override
	public void onRetryRequest(RequestCode requestCode) {
		super.onRetryRequest(requestCode);
		switch (requestCode) {
			case REVIEW_DETAILS:
				callReviewDetailsAPI();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Removes this fragment after the base class handles the back press.
		parent.popFragment();
	}
}

/*
 * Shows a paged list of reviews for the logged-in driver in one of two modes. The isCustomerReview
 * argument picks the mode, and each mode has its own request body and endpoint names for listing
 * reviews and for marking one read. Pages of 20 are requested through reviewSerializer, and each
 * answer arrives in OnSuccess, where it is read from ReviewSerializer.getReviewSerializer() and
 * appended to reviewSerializer's own list for the adapter to show. Scrolling to the end fetches
 * the next page, pull to refresh starts again from page one, and isApiCalling keeps at most one
 * list request in flight. Tapping a row marks it read if needed and opens its details.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.R;
import com.elnetix.adapter.ReviewAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragNotificationsBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.ReviewSerializer;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

public class ReviewFragment extends GlobalFragment {

    private FragNotificationsBinding reviewBinding;
    private ReviewSerializer reviewSerializer;
    private LinearLayoutManager mLinearLayoutManager;
    private ReviewAdapter reviewAdapter;
    /**
     * Next page to request; it only advances after a full page of 20 arrives, so after a first
     * full page it is 2.
     */
    private int pageNo = 1;
    /**
     * Set when a list request starts and cleared on success, failure or retry; the scroll
     * listener, pull to refresh and callReviewListAPI all check it so list requests never overlap.
     */
    private boolean isApiCalling = false;
    /**
     * Starts true so the first load shows the loader; scroll paging and refresh clear it, and
     * nothing here sets it back.
     */
    private boolean isShowLoader = true;
    /**
     * Stays true only while the last page came back full; a short or empty page turns scroll
     * paging off.
     */
    private boolean isPagination = true;
    /**
     * The row last tapped; both the read request body and the REVIEW_READ success handler use it.
     */
    private ReviewSerializer.ReviewList reviewListObj;
    private boolean isFromNotification = false;
    public boolean isCustomerReview = false;

    /**
     * Both flags travel in the arguments Bundle and are read back in onCreate, so the fragment is
     * expected to be built through this method.
     */
    public static ReviewFragment getInstance(boolean isCustomerReview, boolean isFromNotification) {
        ReviewFragment reviewFragment = new ReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCustomerReview", isCustomerReview);
        bundle.putBoolean("isFromNotification", isFromNotification);
        reviewFragment.setArguments(bundle);
        return reviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        reviewSerializer = new ReviewSerializer();
        isCustomerReview = getArguments().getBoolean("isCustomerReview");
        isFromNotification = getArguments().getBoolean("isFromNotification");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reviewBinding = DataBindingUtil.inflate(inflater, R.layout.frag_notifications, container, false);
        return reviewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        reviewBinding.lnRecycler.setPadding(0, 0, 0, 0);
        setMultiLanguageText();
        setLayoutManager();
        setScrollListener();
        // reviewSerializer is created in onCreate, so when the view is rebuilt for the same
        // fragment instance, pages already loaded are shown again instead of requesting page one.
        if (reviewSerializer.getReviewList() != null && reviewSerializer.getReviewList().size() > 0) {
            setDataInAdapter();
        } else {
            callReviewListAPI();
        }
    }

    private void setMultiLanguageText() {
        if (isCustomerReview)
            reviewBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblCustomerReview));
        else
            reviewBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblCookReview));
    }

    private void setLayoutManager() {
        mLinearLayoutManager = new LinearLayoutManager(parent);
        reviewBinding.recyclerList.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * For implement pagination list.
     */
    private void setScrollListener() {
        reviewBinding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //check for scroll down
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    // Loads the next page once the last item is on screen: with 6 visible rows
                    // starting at position 14 of 20 items, 6 + 14 >= 20 triggers a request.
                    if (!isApiCalling && isPagination && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        isShowLoader = false;
                        callReviewListAPI();
                    }
                }
            }
        });

        reviewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running request is ignored; its spinner stops when that
                // request's OnSuccess or OnFailure runs.
                if (!isApiCalling) {
                    isShowLoader = false;
                    refreshReviewList();
                }
            }
        });
    }

    private JSONObject getCustomerReviewMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            mapObject.put("pageNo", pageNo);
            // This page size must match the 20 in OnSuccess, which treats any shorter page as the
            // last one.
            mapObject.put("pageSize", 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    private JSONObject getCookReviewMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("customerId", 0);
            mapObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            mapObject.put("reviewType", 2);
            mapObject.put("pageNo", pageNo);
            mapObject.put("pageSize", 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    private void callReviewListAPI() {
        // Offline with no request running shows a retry dialog that comes back through
        // onRetryRequest with REVIEW_LIST; while a request is already running the call does
        // nothing.
        if (Utils.checkInternetConnection() && !isApiCalling) {
            isApiCalling = true;
            if (isCustomerReview)
                reviewSerializer.callReviewListAPI(parent, this, isShowLoader, getCustomerReviewMapObject(), "getDriverReview");
            else
                reviewSerializer.callReviewListAPI(parent, this, isShowLoader, getCookReviewMapObject(), "getCustomerDriverReviewByVendor");
        } else if (!isApiCalling) {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk),
                    RequestCode.REVIEW_LIST, this);
        }
    }

    private JSONObject getCustomerReviewReadMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("orderId", reviewListObj.getOrderId());
            mapObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    private JSONObject getCookReviewReadMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("orderId", reviewListObj.getOrderId());
            mapObject.put("customerId", 0);
            mapObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            mapObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    /**
     * Restarts from page one by emptying the shared list, so the next response fills it from
     * scratch.
     */
    public void refreshReviewList() {
        pageNo = 1;
        reviewSerializer.getReviewList().clear();
        callReviewListAPI();
    }

    /**
     * Offline, nothing is sent and no dialog is shown; the review stays unread and the details
     * screen still opens.
     */
    private void callReviewReadAPI() {
        if (Utils.checkInternetConnection()) {
            if (isCustomerReview)
                reviewSerializer.callReviewReadAPI(parent, this, getCustomerReviewReadMapObject(), "updateReview");
            else
                reviewSerializer.callReviewReadAPI(parent, this, getCookReviewReadMapObject(), "updateCustomerDriverReview");
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.lnParentReview:
                // Each row carries its ReviewList as the view tag; rows without a positive order
                // id do nothing.
                reviewListObj = (ReviewSerializer.ReviewList) view.getTag();
                if (reviewListObj != null && reviewListObj.getOrderId() > 0) {
                    // The read request is sent before navigating, so its answer may arrive while
                    // the details screen is showing; it updates the stored reviewListObj.
                    if (!reviewListObj.isRead())
                        callReviewReadAPI();
                    parent.pushFragments(ReviewDetailsFragment.getInstance(reviewListObj, isCustomerReview), true);
                }
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    /**
     * Hiding the refresh layout also hides the list it contains.
     */
    private void setNoData(boolean isShow) {
        if (isShow) {
            reviewBinding.swipeRefreshLayout.setVisibility(View.GONE);
            reviewBinding.tvNoData.setVisibility(View.VISIBLE);
            reviewBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoReview));
        } else {
            reviewBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            reviewBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    private void setDataInAdapter() {
        if (reviewSerializer.getReviewList() != null && reviewSerializer.getReviewList().size() > 0) {
            setNoData(false);
            // An adapter that already has items is refilled with setData; otherwise, as on first
            // load, a new one is created and attached.
            reviewAdapter = (ReviewAdapter) reviewBinding.recyclerList.getAdapter();
            if (reviewAdapter != null && reviewAdapter.getItemCount() > 0)
                reviewAdapter.setData(reviewSerializer.getReviewList());
            else {
                reviewAdapter = new ReviewAdapter(parent, reviewSerializer.getReviewList(), isCustomerReview);
                reviewBinding.recyclerList.setAdapter(reviewAdapter);
            }
        } else
            setNoData(true);
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case REVIEW_LIST:
                // Cleared first so a later scroll or refresh can request again.
                isApiCalling = false;
                reviewBinding.swipeRefreshLayout.setRefreshing(false);
                ReviewSerializer responseSerializer = ReviewSerializer.getReviewSerializer();
                if (responseSerializer.getReviewList() != null && responseSerializer.getReviewList().size() > 0) {
                    reviewSerializer.getReviewList().addAll(responseSerializer.getReviewList());
                    // Example: a page of 20 moves pageNo from 1 to 2 and keeps paging on, while a
                    // page of 13 is the last, so pageNo stays put.
                    if (responseSerializer.getReviewList().size() < 20) {
                        isPagination = false;
                    } else {
                        isPagination = true;
                        pageNo++;
                    }
                } else {
                    isPagination = false;
                }
                setDataInAdapter();
                break;

            case REVIEW_READ:
                // Marks the tapped row read and redraws the list so the row shows the change.
                reviewListObj.setRead(true);
                reviewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String error) {
        super.OnFailure(requestCode, error);
        if (requestCode == RequestCode.REVIEW_LIST) {
            isApiCalling = false;
            // A failed list request stops scroll paging until a later full page turns it back on,
            // for example after a pull to refresh.
            isPagination = false;
            reviewBinding.swipeRefreshLayout.setRefreshing(false);
        }
        // Errors are compared with the localized messages: connection errors get a retry dialog
        // for the same request code, and any other error a snackbar.
        if (error.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) ||
                error.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, error, Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(reviewBinding.lnAddress, error);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case REVIEW_LIST:
                // The flag and spinner are reset first because callReviewListAPI refuses to start
                // while isApiCalling is true.
                isApiCalling = false;
                reviewBinding.swipeRefreshLayout.setRefreshing(false);
                callReviewListAPI();
                break;

            case REVIEW_READ:
                callReviewReadAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opened from a notification with no home screen in the back stack, back pushes home
        // instead of popping.
        if (isFromNotification && !parent.isFragmentAvailableInStack(HomeFragment.class.getName()))
            parent.pushFragments(HomeFragment.getInstance(), true);
        else
            parent.popFragment();
    }
}

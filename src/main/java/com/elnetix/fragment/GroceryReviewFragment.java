/*
 * Shows a paged, pull-to-refresh list of reviews for the logged-in user and opens a detail screen
 * when a row is tapped; the isCustomerReview argument picks the title and the sender type that is
 * asked for. Each page request is built from pageNo and sent through ReviewSerializer, and
 * OnSuccess appends the returned rows to this fragment's own list and redraws the adapter. pageNo
 * only advances when a full page of 20 arrives. isApiCalling stops list requests from overlapping,
 * and isPagination stops scroll loading after a short, empty or failed page. Tapping an unread row
 * also sends a read request, and when it succeeds the tapped row is marked read in place.
 */
package com.elnetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class GroceryReviewFragment extends GlobalFragment {

    private FragNotificationsBinding reviewBinding;

    private LinearLayoutManager mLinearLayoutManager;

    private ReviewSerializer reviewSerializer;
    private ReviewSerializer.ReviewList reviewListObj;
    private ReviewAdapter reviewAdapter;

    /**
     * Starts at 1, grows by one only after a full page in OnSuccess, and is reset to 1 by
     * refreshReviewList.
     */
    private int pageNo = 1;
    /**
     * Set just before a list request and cleared in OnSuccess, OnFailure and onRetryRequest for
     * REVIEW_LIST; read requests never touch it.
     */
    private boolean isApiCalling = false;
    /**
     * Passed to the serializer for each list request; scroll and swipe loads set it to false and
     * nothing here sets it back, so only the first load of this instance can show the loader.
     */
    private boolean isShowLoader = true;
    /**
     * Cleared when a page comes back short, empty or failed, and set again only by a later full
     * page.
     */
    private boolean isPagination = true;

    private boolean isFromNotification = false;
    /**
     * Chooses the title text, the senderUserType sent (1 when true, 4 when false), and is handed
     * on to the adapter and the detail screen.
     */
    public boolean isCustomerReview = false;

    /**
     * The flags travel in the arguments bundle, which onCreate reads back; building the fragment
     * any other way leaves getArguments() null there and onCreate throws.
     */
    public static GroceryReviewFragment getInstance(boolean isCustomerReview, boolean isFromNotification) {
        GroceryReviewFragment groceryReviewFragment = new GroceryReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCustomerReview", isCustomerReview);
        bundle.putBoolean("isFromNotification", isFromNotification);
        groceryReviewFragment.setArguments(bundle);
        return groceryReviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.freeMemory();

        // A new serializer is made only in onCreate, so the list it keeps survives while the view
        // is destroyed and rebuilt on this same instance.
        reviewSerializer = new ReviewSerializer();

        isCustomerReview = getArguments().getBoolean("isCustomerReview");
        isFromNotification = getArguments().getBoolean("isFromNotification");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

        // When the view is rebuilt and rows are already kept, such as on returning from the detail
        // screen, they are shown again without a new request.
        if (reviewSerializer.getReviewList() != null && reviewSerializer.getReviewList().size() > 0) {
            setDataInAdapter();
        } else {
            callReviewListAPI();
        }
    }

    private void setMultiLanguageText() {
        if (isCustomerReview) {
            reviewBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblCustomerReview));
        } else {
            reviewBinding.tvSelectAddress.setText(Utils.getAppKeyValue(parent, R.string.lblGroceryReview));
        }
    }

    private void setLayoutManager() {
        mLinearLayoutManager = new LinearLayoutManager(parent);
        reviewBinding.recyclerList.setLayoutManager(mLinearLayoutManager);
    }

    private void setScrollListener() {
        reviewBinding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger the next page.
                if (dy > 0) {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (!isApiCalling && isPagination) {
                        // With 6 rows visible, the first visible at position 14 and 20 rows
                        // loaded, 6 + 14 >= 20, so the next page is requested.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            isShowLoader = false;
                            callReviewListAPI();
                        }
                    }
                }
            }
        });

        reviewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isApiCalling) {
                    isShowLoader = false;
                    refreshReviewList();
                }
            }
        });
    }

    /**
     * Builds the list request body; if a put throws, the error is printed and the partly filled
     * object is still sent.
     */
    private JSONObject getMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("userId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());

            if (isCustomerReview) {
                mapObject.put("senderUserType", 1);
            } else {
                mapObject.put("senderUserType", 4);
            }

            mapObject.put("receiverUserType", 3);
            mapObject.put("pageNo", pageNo);
            // This size must match the 20 that OnSuccess compares against, or paging stops early
            // or runs past the end.
            mapObject.put("pageSize", 20);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    private void callReviewListAPI() {
        // When offline and no request is running, the alert's retry is tied to REVIEW_LIST, which
        // onRetryRequest routes back into this method.
        if (Utils.checkInternetConnection() && !isApiCalling) {
            isApiCalling = true;

            reviewSerializer.callReviewListAPI(parent, this, isShowLoader, getMapObject(), "getGroceryReview");
        } else if (!isApiCalling) {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.REVIEW_LIST, this);
        }
    }

    /**
     * Relies on reviewListObj, which onClickEvent sets to the tapped row before calling the read
     * request.
     */
    private JSONObject getReviewReadMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("orderId", reviewListObj.getOrderId());

            if (isCustomerReview) {
                mapObject.put("senderUserType", 1);
            } else {
                mapObject.put("senderUserType", 4);
            }

            mapObject.put("receiverUserType", 3);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    /**
     * Restarts paging from page 1 and empties the kept list in place, so OnSuccess appends the
     * fresh first page to an empty list.
     */
    public void refreshReviewList() {
        pageNo = 1;
        reviewSerializer.getReviewList().clear();
        callReviewListAPI();
    }

    /**
     * Offline, the read request is skipped without any message, and it is not guarded by
     * isApiCalling.
     */
    private void callReviewReadAPI() {
        if (Utils.checkInternetConnection()) {
            reviewSerializer.callReviewReadAPI(parent, this, getReviewReadMapObject(), "updateGroceryReview");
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
                // Each row's tag holds its review object; rows without a positive order id are
                // ignored.
                reviewListObj = (ReviewSerializer.ReviewList) view.getTag();

                if (reviewListObj != null && reviewListObj.getOrderId() > 0) {
                    if (!reviewListObj.isRead()) {
                        callReviewReadAPI();
                    }
                    parent.pushFragments(GroceryReviewDetailsFragment.getInstance(reviewListObj, isCustomerReview), true);
                }
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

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
            // An adapter that already has rows gets the new list through setData; otherwise a new
            // adapter is built and attached.
            reviewAdapter = (ReviewAdapter) reviewBinding.recyclerList.getAdapter();
            if (reviewAdapter != null && reviewAdapter.getItemCount() > 0) {
                reviewAdapter.setData(reviewSerializer.getReviewList());
            } else {
                reviewAdapter = new ReviewAdapter(parent, reviewSerializer.getReviewList(), isCustomerReview);
                reviewBinding.recyclerList.setAdapter(reviewAdapter);
            }
        } else {
            setNoData(true);
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case REVIEW_LIST:
                isApiCalling = false;
                reviewBinding.swipeRefreshLayout.setRefreshing(false);
                // The latest page is read from the serializer's static instance and added to this
                // fragment's own list.
                ReviewSerializer responseSerializer = ReviewSerializer.getReviewSerializer();
                if (responseSerializer.getReviewList() != null && responseSerializer.getReviewList().size() > 0) {
                    reviewSerializer.getReviewList().addAll(responseSerializer.getReviewList());
                    // A full page of 20 moves pageNo from 1 to 2 for the next scroll load; a page
                    // of 7 turns pagination off.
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
                // reviewListObj is still the row tapped before the read request, so that row is
                // marked read and the list redrawn.
                reviewListObj.setRead(true);
                reviewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String errorMessage) {
        super.OnFailure(requestCode, errorMessage);
        // A failed page turns scroll loading off; a swipe refresh that returns a full page turns
        // it back on.
        if (requestCode == RequestCode.REVIEW_LIST) {
            isApiCalling = false;
            isPagination = false;
            reviewBinding.swipeRefreshLayout.setRefreshing(false);
        }

        // Slow or missing connection messages get a retry dialog carrying the same request code;
        // any other error only shows a snackbar.
        if (errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || errorMessage.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(parent, errorMessage, Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        } else {
            Utils.showSnackBar(reviewBinding.lnAddress, errorMessage);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case REVIEW_LIST:
                // Clears the in-flight flag so that callReviewListAPI passes its guard.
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

        // When opened from a notification with no home screen in the back stack, home is pushed
        // instead of popping to an empty stack.
        if (isFromNotification && !parent.isFragmentAvailableInStack(HomeFragment.class.getName())) {
            parent.pushFragments(HomeFragment.getInstance(), true);
        } else {
            parent.popFragment();
        }
    }

}

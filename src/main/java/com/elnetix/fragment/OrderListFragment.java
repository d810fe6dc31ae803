/*
 * Shows a paged, self-refreshing list of a driver's orders for one of three order flags, which is
 * passed in as an argument. When the tab is visible, onResume reads a shared changed flag and
 * either reloads page one, redraws the cached rows, or fetches. The request goes through
 * OrderSerializer, and OnSuccess merges the returned page into the cached list, moves the page
 * counter, decides whether more pages exist and redraws. Scrolling to the end loads the next page,
 * swipe-to-refresh reloads page one, and a handler re-fetches page one 25 seconds after each
 * resume or successful load. isApiCalling keeps these triggers from sending overlapping requests.
 */
package com.elnetix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.elnetix.activities.HomEatsActivity;
import com.elnetix.adapter.OrderListAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.CommonRecyclerBinding;
import com.elnetix.listner.IVisibleFragment;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.OrderList;
import com.elnetix.serializers.OrderSerializer;
import com.elnetix.utils.Constants;
import com.elnetix.utils.Utils;

import org.json.JSONObject;

//This fragment shows the order list according to the flag
public class OrderListFragment extends GlobalFragment {

    private CommonRecyclerBinding recyclerBinding;
    private LinearLayoutManager mLinearLayoutManager;
    private OrderSerializer orderSerializer;
    private IVisibleFragment currentFragment;
    /**
     * Values 1, 2 and 3 choose which changed flag onResume reads, and the value is also sent as
     * orderFlag; it stays 1 when no arguments were given.
     */
    private int fragmentType = 1;
    /**
     * Page asked for by the next request; fresh loads reset it to 1, and OnSuccess advances it
     * only after a full page of 30 rows.
     */
    private int pageNo = 1;
    /**
     * True from the moment a request is sent until OnSuccess, OnFailure or onRetryRequest clears
     * it; while true, scroll, swipe and timer loads are ignored.
     */
    private boolean isApiCalling = false;
    /**
     * Every reload path sets this to false and nothing sets it back, so only a plain fetch made
     * before any reload asks the serializer for its loader.
     */
    private boolean isShowLoader = true;
    private boolean isShowBottomLoader = false;
    /**
     * Cleared when a page comes back with fewer than 30 rows or none, which stops scroll-triggered
     * loading.
     */
    private boolean isPagination = true;
    /**
     * Lets setUserVisibleHint skip onResume until onAttach has stored currentFragment.
     */
    private boolean isAttached = false;
    /**
     * Holds the single pending 25-second refresh.
     */
    private Handler handler = new Handler();

    /**
     * The type goes into the arguments Bundle so it is read back in onCreate, including when the
     * fragment is recreated.
     */
    static OrderListFragment newInstance(int fragmentType) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();         //to free memory
        orderSerializer = new OrderSerializer();
        if (getArguments() != null) {
            fragmentType = getArguments().getInt("fragmentType");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerBinding = DataBindingUtil.inflate(inflater, R.layout.common_recycler, container, false);
        return recyclerBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLayoutManager();
        setScrollListener();
        recyclerBinding.recyclerList.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IVisibleFragment, because onResume reports this
            // fragment to it.
            currentFragment = (IVisibleFragment) context;
            isAttached = true;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement interface onAttach");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calling onResume directly makes a tab refresh when it becomes visible; the isAttached
        // check keeps this from running before currentFragment is set.
        if (isVisibleToUser && isAttached) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs do nothing here, so only the visible tab fetches and arms the timer.
        if (getUserVisibleHint()) {
            currentFragment.getVisibleFragment(this);        //this is call done to set current fragment
            // For example, fragmentType 2 passes IS_ONGOING_ORDER_CHANGED; any value other than 1
            // to 3 makes no call, so no timer is armed either.
            switch (fragmentType) {
                case 1:
                    callApi(Constants.IS_NEW_ORDER_CHANGED);
                    break;

                case 2:
                    callApi(Constants.IS_ONGOING_ORDER_CHANGED);
                    break;

                case 3:
                    callApi(Constants.IS_HISTORY_ORDER_CHANGED);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refresh is queued again by the next onResume.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Any pending refresh is cancelled first, so at most one refresh is ever queued. A new one is
     * queued only while this tab is visible and resumed.
     */
    private void startHandler() {
        handler.removeCallbacksAndMessages(null);           //to remove the handler callback
        // A refresh is queued only while the tab is visible and resumed; when it runs, it calls
        // callRefreshApi.
        if (getUserVisibleHint() && isResumed()) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    callRefreshApi();
                    // Clears anything else still queued; the next refresh is queued by OnSuccess
                    // through startHandler.
                    handler.removeCallbacksAndMessages(null);
                }
            }, 25000);
        }
    }

    /**
     * The timer is restarted first. If the flag is true and no request is running, page one is
     * fetched with the bottom loader. If the flag is false and rows are cached, they are redrawn
     * without a request. If nothing is cached, a fetch uses the current pageNo and loader
     * settings.
     */
    private void callApi(boolean isChanged) {
        startHandler();
        if (isChanged && !isApiCalling) {
            isShowLoader = false;
            isShowBottomLoader = true;
            pageNo = 1;
            callOrderListAPI();
        } else if (orderSerializer.getOrderList() != null && orderSerializer.getOrderList().size() > 0) {
            setDataInAdapter();
        } else if (!isApiCalling) {
            callOrderListAPI();
        }
    }

    private void callRefreshApi() {
        // A silent reload with no loaders. If a request is already running, this is skipped and no
        // new timer is queued until the next resume or success.
        if (!isApiCalling) {
            isShowLoader = false;
            isShowBottomLoader = false;
            pageNo = 1;
            callOrderListAPI();
        }
    }

    private void setLayoutManager() {
        mLinearLayoutManager = new LinearLayoutManager(parent);
        recyclerBinding.recyclerList.setLayoutManager(mLinearLayoutManager);
    }

    private void setScrollListener() {
        recyclerBinding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can load more rows.
                if (dy > 0) { // check for scroll down
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (!isApiCalling && isPagination)          //isPagination is used to check is need to do pagination or not
                    {
                        // Example: 5 visible rows starting at position 25 of 30 gives 30 >= 30, so
                        // the page that OnSuccess already advanced pageNo to, page 2, is
                        // requested.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            isShowLoader = false;
                            isShowBottomLoader = true;
                            callOrderListAPI();
                        }
                    }
                }
            }
        });
        // Swiping restarts from page one; if a request is already running, the spinner stays until
        // that request's OnSuccess or OnFailure stops it.
        recyclerBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isApiCalling) {
                    isShowLoader = false;
                    isShowBottomLoader = false;
                    pageNo = 1;
                    callOrderListAPI();
                }
            }
        });
    }

    private void showBottomProgressBar(final boolean isShowBottomLoader) {
        // Posting to the UI thread lets this be called from any thread.
        parent.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerBinding.bottomProgress.setVisibility(isShowBottomLoader ? View.VISIBLE : View.GONE);
            }
        });
    }

    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
            jsonObject.put("pageNo", pageNo);
            // Kept equal to the 30 that OnSuccess compares against when it decides whether another
            // page exists.
            jsonObject.put("pageSize", 30);
            jsonObject.put("orderFlag", fragmentType);
        } catch (Exception e) {
            // If a put fails, the partly filled object is still returned and sent.
            e.printStackTrace();
        }
        return jsonObject;
    }

    //This api call gets the order list for the current flag.
    private void callOrderListAPI() {
        // isApiCalling is set only when a request is really sent, so after an offline attempt
        // later triggers can still try again.
        if (Utils.checkInternetConnection()) {
            isApiCalling = true;
            showBottomProgressBar(isShowBottomLoader);
            orderSerializer.callOrderListAPI(parent, this, isShowLoader, getMapObject(), "getDriverOrderList");
        } else { //check if current fragment is home or not.if yes the show error dialog.
            // The offline dialog appears only while HomeFragment is the activity's current
            // fragment; its ORDER_LIST code matches the case that onRetryRequest handles.
            if (HomEatsActivity.currentFragment instanceof HomeFragment) {
                CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent,
                        R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry),
                        Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.ORDER_LIST, this);
            }
        }
    }

    //this is used to set dataList in adapter
    private void setDataInAdapter() {
        if (orderSerializer.getOrderList() != null && orderSerializer.getOrderList().size() > 0) {
            setNoData(false);
            OrderListAdapter adapter = (OrderListAdapter) recyclerBinding.recyclerList.getAdapter();
            // An adapter that already has rows gets the list through setData; otherwise a new
            // adapter is built around the list.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.setData(orderSerializer.getOrderList());
            } else {
                recyclerBinding.recyclerList.setAdapter(new OrderListAdapter(parent, orderSerializer.getOrderList()));
            }
        } else {
            setNoData(true);
        }
    }

    //***************** This method set no data message on screen.************//
    private void setNoData(boolean isShow) {
        if (isShow) {
            recyclerBinding.recyclerList.setVisibility(View.GONE);
            recyclerBinding.tvNoData.setVisibility(View.VISIBLE);
            recyclerBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoOrders));
        } else {
            recyclerBinding.recyclerList.setVisibility(View.VISIBLE);
            recyclerBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);
        switch (v.getId()) {
            case R.id.lnOrderMain:
                OrderList orderList = (OrderList) v.getTag();
                // The order id must parse as an int, because getInstance receives it as one.
                if (orderList != null && !TextUtils.isEmpty(orderList.getOrderId())) {
                    parent.pushFragments(OrderDetailsFragment.getInstance(Integer.parseInt(orderList.getOrderId()), false), true);
                }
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
            case ORDER_LIST:

                // If this tab's shared changed flag is set, the cached list is cleared and the
                // flag is reset, so later callApi calls for this tab redraw from the cache instead
                // of forcing a reload.
                switch (fragmentType) {
                    case 1:
                        if (Constants.IS_NEW_ORDER_CHANGED) {
                            orderSerializer.getOrderList().clear();
                            Constants.IS_NEW_ORDER_CHANGED = false;
                        }
                        break;

                    case 2:
                        if (Constants.IS_ONGOING_ORDER_CHANGED) {
                            orderSerializer.getOrderList().clear();
                            Constants.IS_ONGOING_ORDER_CHANGED = false;
                        }
                        break;

                    case 3:
                        if (Constants.IS_HISTORY_ORDER_CHANGED) {
                            orderSerializer.getOrderList().clear();
                            Constants.IS_HISTORY_ORDER_CHANGED = false;
                        }
                        break;
                }

                isApiCalling = false;
                showBottomProgressBar(false);
                // A swipe refresh or a page-one load replaces the list instead of appending to it.
                // Example: page 1 returns 30 rows, so the list is cleared, filled with 30 rows and
                // pageNo becomes 2. Page 2 then returns 12 rows, which are appended for 42 in
                // total; pagination stops and pageNo stays 2.
                if (recyclerBinding.swipeRefreshLayout.isRefreshing() || pageNo == 1) {
                    recyclerBinding.swipeRefreshLayout.setRefreshing(false);
                    orderSerializer.getOrderList().clear();
                }
                // The new page is read from the serializer returned by the static
                // getOrderSerializer, not from orderSerializer, which holds the accumulated list.
                OrderSerializer responseSerializer = OrderSerializer.getOrderSerializer();

                if (responseSerializer.getOrderList() != null && responseSerializer.getOrderList().size() > 0) {
                    orderSerializer.getOrderList().addAll(responseSerializer.getOrderList());
                    if (responseSerializer.getOrderList().size() < 30) {
                        isPagination = false;       //this is flag set to check is next page avaialble ot not
                    } else {
                        isPagination = true;
                        pageNo++;
                    }
                } else {
                    isPagination = false;
                }

                setDataInAdapter();
                // Queues the next 25-second silent refresh.
                startHandler();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String msg) {
        super.OnFailure(requestCode, msg);
        recyclerBinding.swipeRefreshLayout.setRefreshing(false);
        // After a failure no refresh stays queued; one is queued again by the next resume,
        // visibility change or success.
        handler.removeCallbacksAndMessages(null);
        isApiCalling = false;
        showBottomProgressBar(false);
        //check if current fragment is home or not.if yes the show error dialog.
        if (HomEatsActivity.currentFragment instanceof HomeFragment) {
            // Connection errors get a dialog with retry. Other messages show a snackbar when rows
            // are already on screen, or the no-data text when the list is empty. All of this
            // happens only while HomeFragment is current.
            if (msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) || msg.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable)))
                CustomDialog.getInstance().showAlert(parent, msg, Utils.getAppKeyValue(parent, R.string.lblRetry),
                        Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
            else {    //check if screen has data or not
                if (orderSerializer.getOrderList() != null && orderSerializer.getOrderList().size() > 0) {
                    Utils.showSnackBar(recyclerBinding.rlCommonRecycler, msg);
                } else {
                    setNoData(true);
                }
            }
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Loading state is reset first so callOrderListAPI can send again; the request reuses the
        // current pageNo and loader flags.
        recyclerBinding.swipeRefreshLayout.setRefreshing(false);
        handler.removeCallbacksAndMessages(null);
        isApiCalling = false;
        showBottomProgressBar(false);
        switch (requestCode) {
            case ORDER_LIST:
                showBottomProgressBar(false);
                isApiCalling = false;
                callOrderListAPI();
                break;
        }
    }
}

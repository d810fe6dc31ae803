/*
 * Shows one tab of a driver's grocery orders in a paged list, 30 orders per page, with
 * fragmentType 1, 2 or 3 picking the tab and being sent as orderFlag. When the visible tab resumes
 * it does one of three things: it reloads page 1 if the matching Constants changed flag is set,
 * reuses the cached list, or fetches when nothing is cached. Scrolling to the end fetches the next
 * page, and swipe-to-refresh reloads page 1. OnSuccess merges the response into orderSerializer's
 * list, moves pageNo and isPagination, rebinds the adapter and schedules a silent refresh 25
 * seconds later. OnFailure and onPause cancel that pending refresh.
 */
package com.elnetix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class GroceryOrderListFragment extends GlobalFragment {

	private CommonRecyclerBinding recyclerBinding;
	private OrderSerializer orderSerializer;
	/**
	 * Selects the tab, per the case labels: 1 new, 2 ongoing, 3 history; stays 1 when no arguments
	 * are given.
	 */
	private int fragmentType = 1;
	/**
	 * Page to request next; reset to 1 for every reload and advanced only after a full page of 30
	 * arrives.
	 */
	private int pageNo = 1;
	/**
	 * Set when a request goes out and cleared in OnSuccess, OnFailure and onRetryRequest; the
	 * scroll, swipe, poll and callApi paths check it before requesting.
	 */
	private boolean isApiCalling = false;
	private boolean isShowLoader = true;
	/**
	 * Drives bottomProgress visibility when a request starts.
	 */
	private boolean isShowBottomLoader = false;
	/**
	 * Whether reaching the end of the list may request another page; turned off by a short or
	 * empty page and by any failure.
	 */
	private boolean isPagination = true;
	private LinearLayoutManager mLinearLayoutManager;
	private IVisibleFragment currentFragment;
	/**
	 * Lets setUserVisibleHint skip onResume before onAttach has set currentFragment.
	 */
	private boolean isAttached = false;
	/**
	 * Holds the single pending refresh; every removal uses a null token, which drops all its
	 * callbacks.
	 */
	private Handler handler = new Handler();

	/**
	 * The type goes into the arguments so it is read back in onCreate, including when the fragment
	 * is re-created.
	 */
	static GroceryOrderListFragment newInstance(int type) {
		GroceryOrderListFragment fragment = new GroceryOrderListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("fragmentType", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.freeMemory();
		this.orderSerializer = new OrderSerializer();
		if (getArguments() != null) {
			fragmentType = getArguments().getInt("fragmentType");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		recyclerBinding = DataBindingUtil.inflate(inflater, R.layout.common_recycler, container, false);
		return recyclerBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The layout manager must exist before the scroll listener runs, because onScrolled reads
		// mLinearLayoutManager.
		setLayoutManager();
		setScrollListener();
		recyclerBinding.recyclerList.setPadding(0, 0, 0, 0);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host activity must implement IVisibleFragment; otherwise attaching fails with a
			// ClassCastException.
			currentFragment = (IVisibleFragment) context;
			isAttached = true;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement interface onAttach");
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A tab that becomes visible after attaching is handled like a resume, so it reports
		// itself and loads.
		if (isVisibleToUser && isAttached)
			onResume();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the visible tab reports itself to the host and loads; any fragmentType other than 1
		// to 3 loads nothing.
		if (getUserVisibleHint()) {
			currentFragment.getVisibleFragment(this);
			switch (fragmentType) {
				case 1: // New orders
					callApi(Constants.IS_NEW_GROCERY_ORDER_CHANGED);
					break;
				case 2: // Ongoing orders
					callApi(Constants.IS_ONGOING_GROCERY_ORDER_CHANGED);
					break;
				case 3: // History orders
					callApi(Constants.IS_HISTORY_GROCERY_ORDER_CHANGED);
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
	 * Only one refresh may be pending. Old callbacks are removed first so repeated calls do not
	 * stack timers. OnSuccess schedules the next refresh, which gives a 25-second poll while the
	 * tab is visible and resumed. OnFailure and onPause cancel the poll.
	 */
	private void startHandler() {
		handler.removeCallbacksAndMessages(null);
		if(getUserVisibleHint() && isResumed()) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					callRefreshApi();
					handler.removeCallbacksAndMessages(null);
				}
			}, 25000);
		}
	}

	/**
	 * startHandler runs first, so the poll restarts on every resume even when cached data is
	 * reused. Example: with the changed flag set and no request running, the loaders switch to
	 * bottom-only and page 1 is reloaded; OnSuccess then clears the flag.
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
		} else {
			if (!isApiCalling)
				callOrderListAPI();
		}
	}

	/**
	 * Silent reload of page 1 with neither loader; skipped when a request is already running, in
	 * which case that request's OnSuccess reschedules the poll.
	 */
	private void callRefreshApi() {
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
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only downward scrolls check for the end of the list.
				if (dy > 0) {

					int visibleItemCount = mLinearLayoutManager.getChildCount();
					int totalItemCount = mLinearLayoutManager.getItemCount();
					int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
					// Example: with 30 items and 8 visible starting at position 22, 8 + 22 >= 30
					// requests pageNo, which OnSuccess has already advanced to 2.
					if (!isApiCalling && isPagination && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
						isShowLoader = false;
						isShowBottomLoader = true;
						callOrderListAPI();
					}

				}
			}
		});
		recyclerBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner set by the swipe is stopped in OnSuccess, through isRefreshing, or
				// in OnFailure.
				if (!isApiCalling) {
					isShowLoader = false;
					isShowBottomLoader = false;
					pageNo = 1;
					callOrderListAPI();
				}
			}
		});
	}

	private void showBottomProgressBar(boolean isShowBottomLoader) {
		// Runs on the UI thread, because view visibility may only be changed there.
		parent.runOnUiThread(new Runnable() {
			public void run() {
				recyclerBinding.bottomProgress.setVisibility(isShowBottomLoader ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * Builds the request body. pageSize 30 must match the 30 that OnSuccess uses to decide whether
	 * more pages exist. If put throws, the fields added so far are still returned.
	 */
	private JSONObject getMapObject() {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("driverId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
			jsonObject.put("pageNo", pageNo);
			jsonObject.put("pageSize", 30);
			jsonObject.put("orderFlag", fragmentType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	private void callOrderListAPI() {
		// isApiCalling is set only when a request actually goes out. Offline, the retry alert
		// appears only while the activity's current fragment is a GroceryHomeFragment, and Retry
		// leads to onRetryRequest.
		if (Utils.checkInternetConnection()) {
			isApiCalling = true;
			showBottomProgressBar(isShowBottomLoader);
			orderSerializer.callGroceryOrderListAPI(parent, this, isShowLoader, getMapObject(), "getDriverGroceryOrderList");
		} else {
			if (HomEatsActivity.currentFragment instanceof GroceryHomeFragment) {
				CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
						Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.GROCERY_ORDER_LIST, this);
			}
		}
	}

	private void setDataInAdapter() {
		if (orderSerializer.getOrderList() != null && orderSerializer.getOrderList().size() > 0) {
			setNoData(false);
			OrderListAdapter orderListAdapter = (OrderListAdapter) recyclerBinding.recyclerList.getAdapter();
			// An adapter with no items is replaced rather than updated.
			if (orderListAdapter != null && orderListAdapter.getItemCount() > 0) {
				orderListAdapter.setData(orderSerializer.getOrderList());
			} else {
				orderListAdapter = new OrderListAdapter(parent, orderSerializer.getOrderList());
				recyclerBinding.recyclerList.setAdapter(orderListAdapter);
			}
		} else {
			setNoData(true);
		}
	}

	private void setNoData(boolean isNoData) {
		if (isNoData) {
			recyclerBinding.recyclerList.setVisibility(View.GONE);
			recyclerBinding.tvNoData.setVisibility(View.VISIBLE);
			recyclerBinding.tvNoData.setText(Utils.getAppKeyValue(parent, R.string.errorMsgNoOrders));
		} else {
			recyclerBinding.recyclerList.setVisibility(View.VISIBLE);
			recyclerBinding.tvNoData.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClickEvent(View view) {
		super.onClickEvent(view);
		switch (view.getId()) {
			case R.id.lnOrderMain:
				// The clicked row carries its OrderList as the view tag; its orderId is parsed as
				// an int for the details screen.
				OrderList orderList = (OrderList) view.getTag();
				if (orderList != null && !TextUtils.isEmpty(orderList.getOrderId())) {
					parent.pushFragments(GroceryOrderDetailsFragment.getInstance(Integer.parseInt(orderList.getOrderId()), false), true);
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
			case GROCERY_ORDER_LIST:
				switch (fragmentType) {
					case 1: // New orders
						// The flag is cleared here so the next resume reuses the list instead of
						// reloading again.
						if (Constants.IS_NEW_GROCERY_ORDER_CHANGED) {
							orderSerializer.getOrderList().clear();
							Constants.IS_NEW_GROCERY_ORDER_CHANGED = false;
						}
						break;
					case 2: // Ongoing orders
						if (Constants.IS_ONGOING_GROCERY_ORDER_CHANGED) {
							orderSerializer.getOrderList().clear();
							Constants.IS_ONGOING_GROCERY_ORDER_CHANGED = false;
						}
						break;
					case 3: // History orders
						if (Constants.IS_HISTORY_GROCERY_ORDER_CHANGED) {
							orderSerializer.getOrderList().clear();
							Constants.IS_HISTORY_GROCERY_ORDER_CHANGED = false;
						}
						break;
				}
				isApiCalling = false;
				showBottomProgressBar(false);
				// pageNo still holds the page just requested here, so a page 1 response replaces
				// the list while later pages are appended.
				if (recyclerBinding.swipeRefreshLayout.isRefreshing() || pageNo == 1) {
					recyclerBinding.swipeRefreshLayout.setRefreshing(false);
					orderSerializer.getOrderList().clear();
				}
				// The parsed response is read from OrderSerializer.getOrderSerializer(), separate
				// from the list this fragment accumulates.
				OrderSerializer responseSerializer = OrderSerializer.getOrderSerializer();
				if (responseSerializer.getOrderList() != null && responseSerializer.getOrderList().size() > 0) {
					orderSerializer.getOrderList().addAll(responseSerializer.getOrderList());
					// Example: 30 orders move pageNo from 1 to 2 and keep paging on; 12 orders
					// mark the last page, and scrolling stops requesting.
					if (responseSerializer.getOrderList().size() < 30) {
						isPagination = false;
					} else {
						isPagination = true;
						pageNo += 1;
					}
				} else {
					isPagination = false;
				}
				setDataInAdapter();
				// Each success schedules the next 25-second refresh.
				startHandler();
				break;
		}
	}

	@Override
	public void OnFailure(RequestCode requestCode, String message) {
		super.OnFailure(requestCode, message);
		recyclerBinding.swipeRefreshLayout.setRefreshing(false);
		handler.removeCallbacksAndMessages(null);
		isApiCalling = false;
		// After a failure, paging and polling stay off until the next resume, refresh or retry.
		isPagination = false;
		showBottomProgressBar(false);
		if (HomEatsActivity.currentFragment instanceof GroceryHomeFragment) {
			// Network-error messages get a retry dialog; any other message gets a snackbar over an
			// existing list, or the no-data text when the list is empty.
			if (message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow))
					|| message.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable))) {
				CustomDialog.getInstance().showAlert(parent, message, Utils.getAppKeyValue(parent, R.string.lblRetry),
						Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
			} else {
				if (orderSerializer.getOrderList() != null && orderSerializer.getOrderList().size() > 0) {
					Utils.showSnackBar(recyclerBinding.rlCommonRecycler, message);
				} else {
					setNoData(true);
				}
			}
		}
	}

	@Override
	public void onRetryRequest(RequestCode requestCode) {
		super.onRetryRequest(requestCode);
		// Clears the spinner, timer and flags, then requests again with the same pageNo and loader
		// flags as the call that failed.
		recyclerBinding.swipeRefreshLayout.setRefreshing(false);
		handler.removeCallbacksAndMessages(null);
		isApiCalling = false;
		showBottomProgressBar(false);
		switch (requestCode) {
			case GROCERY_ORDER_LIST:
				showBottomProgressBar(false);
				isApiCalling = false;
				callOrderListAPI();
				break;
		}
	}
}

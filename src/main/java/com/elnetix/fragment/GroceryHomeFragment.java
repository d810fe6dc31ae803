/*
 * Hosts three tabs of GroceryOrderListFragment pages, built with the arguments 1, 2 and 3, and
 * starts location tracking when the fragment is created. onCreate connects the location client and
 * schedules updates. If the fine-location permission is already held, it also starts the updater
 * and GPS-check tasks at once. Otherwise the permission callback and the location-settings result
 * start them later, depending on the user's answers. Back navigation returns to HomeFragment,
 * pushing a fresh one when none is in the stack.
 */
package com.elnetix.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.elnetix.R;
import com.elnetix.adapter.ViewPagerAdapter;
import com.elnetix.databinding.FragHomeBinding;
import com.elnetix.location.LocationServiceClass;
import com.elnetix.utils.PermissionClass;
import com.elnetix.utils.Utils;

import java.util.Collections;

public class GroceryHomeFragment extends GlobalFragment {

    private FragHomeBinding homeBinding;

    public static GroceryHomeFragment getInstance() {
        return new GroceryHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        // Runs after super.onCreate because LocationServiceClass.getInstance is given parent,
        // which the base class sets there.
        connectGoogleClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.frag_home, container, false);
        return homeBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        setMultiText();
        // The adapter must be attached before setupWithViewPager, since the tab layout takes its
        // tabs and titles from the pager's adapter.
        setupViewPager(homeBinding.viewPager);
        homeBinding.tabLayout.setupWithViewPager(homeBinding.viewPager);
    }

    private void setMultiText() {
        homeBinding.rltHeaderOrders.setVisibility(View.VISIBLE);
        homeBinding.viewOrders.setVisibility(View.VISIBLE);
        homeBinding.tvOrders.setText(Utils.getAppKeyValue(parent, R.string.lblMarketOrders));
        // The back icon is wired directly here rather than through onClickEvent.
        homeBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the activity's badge count every time this screen resumes.
        parent.setBadgeCount();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager keeps the order-list pages nested inside this fragment, so
        // their lifecycle follows it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Page order fixes tab order: argument 1 pairs with lblTabTitle1, 2 with lblTabTitle2, and
        // 3 with lblTabTitle3.
        adapter.addFragment(GroceryOrderListFragment.newInstance(1), Utils.getAppKeyValue(parent, R.string.lblTabTitle1));
        adapter.addFragment(GroceryOrderListFragment.newInstance(2), Utils.getAppKeyValue(parent, R.string.lblTabTitle2));
        adapter.addFragment(GroceryOrderListFragment.newInstance(3), Utils.getAppKeyValue(parent, R.string.lblTabTitle3));
        viewPager.setAdapter(adapter);
    }

    private void connectGoogleClient() {
        LocationServiceClass.connectGoogleApiClient();
        LocationServiceClass.getInstance(parent).startLocationUpdater(25);
        LocationServiceClass.getInstance(parent).checkGPSProviderEnabledInBackground(20);
        // 151: location permission request code
        if (PermissionClass.checkPermission(parent, 151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
            LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LocationServiceClass.REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                    LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
                    break;
                // A declined settings dialog still starts location updates but skips the
                // background GPS check.
                case Activity.RESULT_CANCELED:
                    LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the request is interrupted,
        // starts nothing.
        if (requestCode == 151 && grantResults.length > 0) {
            if (PermissionClass.verifyPermission(grantResults)) {
                LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
            } else {
                // After a denial, the tasks still start when the system would show a rationale; a
                // denial with no rationale, such as one marked don't ask again, starts nothing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(parent, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                    LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pushes a new HomeFragment when none is in the stack; otherwise this fragment is popped.
        if (!parent.isFragmentAvailableInStack(HomeFragment.class.getName()))
            parent.pushFragments(HomeFragment.getInstance(), true);
        else
            parent.popFragment();
    }

}

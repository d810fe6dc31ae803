/*
 * Hosts three OrderListFragment tabs, built with types 1, 2 and 3, in a ViewPager and starts
 * location tracking. onCreate connects the location client and sets up the updater and the GPS
 * check, starting their tasks at once only when fine location permission is already held.
 * Otherwise the tasks start from onRequestPermissionsResult under request code 151, or from
 * onActivityResult after the location settings dialog. Back finishes the host activity.
 */
package com.elnetix.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class HomeFragment extends GlobalFragment {

    private FragHomeBinding homeBinding;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.freeMemory();

        connectGoogleClient();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.frag_home, container, false);
        return homeBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        parent.showHeader();

        setupViewPager(homeBinding.viewPager);
        homeBinding.tabLayout.setupWithViewPager(homeBinding.viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the badge also refreshes when returning from another screen.
        parent.setBadgeCount();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        ViewPagerAdapter viewAdapter = new ViewPagerAdapter(getChildFragmentManager());

        viewAdapter.addFragment(OrderListFragment.newInstance(1), Utils.getAppKeyValue(parent, R.string.lblTabTitle1));
        viewAdapter.addFragment(OrderListFragment.newInstance(2), Utils.getAppKeyValue(parent, R.string.lblTabTitle2));
        viewAdapter.addFragment(OrderListFragment.newInstance(3), Utils.getAppKeyValue(parent, R.string.lblTabTitle3));

        viewPager.setAdapter(viewAdapter);
    }

    private void connectGoogleClient() {
        LocationServiceClass.connectGoogleApiClient();

        LocationServiceClass.getInstance(parent).startLocationUpdater(25);
        LocationServiceClass.getInstance(parent).checkGPSProviderEnabledInBackground(20);

        // 151 is the same request code that onRequestPermissionsResult checks before starting the
        // tasks.
        if (PermissionClass.checkPermission(parent, 151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
            LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the location settings dialog is handled here.
        if (requestCode == LocationServiceClass.REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                    LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
                    break;

                // Only the updater restarts here; the GPS check task is not started when the
                // dialog is cancelled.
                case Activity.RESULT_CANCELED:
                    // user does not have gps ON, Work with default value
                    LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is skipped, so an interrupted permission request starts
        // nothing.
        if (requestCode == 151 && grantResults.length > 0) {
            if (PermissionClass.verifyPermission(grantResults)) {
                LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(parent, Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationServiceClass.getInstance(parent).startLocationUpdaterTask();
                LocationServiceClass.getInstance(parent).startCheckGPSProviderEnabledInBackgroundTask();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back from this screen closes the whole activity instead of popping a fragment.
        parent.finish();
    }

}

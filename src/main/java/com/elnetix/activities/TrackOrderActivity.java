/*
 * Fills the order number and the two coordinate labels from the launching intent's extras once, in
 * onCreate, and closes itself on the back icon or on system back. Nothing is refreshed afterwards,
 * so the shown points stay fixed while the screen is open.
 */
package com.elnetix.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.databinding.ActivityTrackOrderBinding;
import com.elnetix.utils.Utils;

/**
 * Shows the order number with the restaurant and delivery points (latitude, longitude) that the
 * order details screens pass as the extras orderNo, restLatitude, restLongitude,
 * deliveryLatitude and deliveryLongitude.
 */
public class TrackOrderActivity extends GlobalActivity {

    ActivityTrackOrderBinding trackOrderBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackOrderBinding = DataBindingUtil.setContentView(this, R.layout.activity_track_order);
        Utils.freeMemory();
        // With no extras at all the labels keep their layout text. If only one key is missing,
        // that coordinate shows 0.0, because getDouble falls back to zero, and a missing order
        // number shows as an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trackOrderBinding.tvOrderNo.setText(Utils.getAppKeyValue(this, R.string.lblOrderNo) + " #" + bundle.getString("orderNo", ""));
            trackOrderBinding.tvRestaurantLocation.setText(bundle.getDouble("restLatitude") + ", " + bundle.getDouble("restLongitude"));
            trackOrderBinding.tvDeliveryLocation.setText(bundle.getDouble("deliveryLatitude") + ", " + bundle.getDouble("deliveryLongitude"));
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            // ivBack is the only id handled here; any other id gets only what super.onClickEvent
            // already did.
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

package com.elnetix.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.interfaces.ClickEvent;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.utils.ExceptionHandler;
import com.elnetix.utils.Utils;

/**
 * @notice GlobalActivity class
 */
public class GlobalActivity extends AppCompatActivity implements ClickEvent, DataObserver {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Release unused memory */
        Utils.freeMemory();

        /* To Handle Exception UI */
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

    }

    /**
     * @param context  a Context i.e Activity
     * @param clazz    a Class i.e Activity
     * @notice to Open Activity
     */
    public void openActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
        // The transition applies to this activity, even when context is some other one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * @param v clicked view
     * @notice Click Listener
     */
    @Override
    public void onClickEvent(View v) {
    }

    /**
     * @param requestCode request that succeeded
     * @notice Response listener of success api
     */
    @Override
    public void OnSuccess(RequestCode requestCode) {

    }

    /**
     * @param requestCode request that failed
     * @param eMsg        error message
     * @notice Response listener of failure api
     */
    @Override
    public void OnFailure(RequestCode requestCode, String eMsg) {

    }

    /**
     * @param requestCode request to retry
     * @notice Response listener of Retry
     */
    @Override
    public void onRetryRequest(RequestCode requestCode) {

    }
}

/*
 * Launch screen that reads notification extras, stores the app signature hash, applies the saved
 * locale, starts two list-loading services and, after 700 ms, asks the server whether this app
 * version is current. The answer comes back through OnSuccess or OnFailure. OnSuccess reloads the
 * VersionSerializer, and callNextScreen then either routes onward or shows an update dialog.
 * Dialog buttons return through onClickEvent, and Retry returns through onRetryRequest, which
 * repeats the version check. Routing picks LanguageActivity, HomEatsActivity or LoginActivity from
 * preferences and login state, then finishes this activity.
 */
package com.elnetix.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivitySplashBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.VersionSerializer;
import com.elnetix.service.AllCountryListIntentService;
import com.elnetix.service.LanguageListIntentService;
import com.elnetix.utils.AppSignatureHashHelper;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Show Splash Screen Activity and Manage App Navigation
 */
public class SplashActivity extends GlobalActivity {

    /**
     * Binding that supplies the version label, the progress indicator and the root layout used for
     * snack bars.
     */
    ActivitySplashBinding splashBinding;
    /**
     * The instance made in init only starts the request; OnSuccess replaces it with the one from
     * VersionSerializer.getVersionSerializer().
     */
    VersionSerializer versionSerializer;
    /**
     * Notification values stay 0/false unless launch extras carry them, and are passed unchanged
     * to HomEatsActivity.
     */
    private int orderId = 0;
    private int notificationId = 0, notificationType = 0;
    private boolean isFromNotification=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashBinding = DataBindingUtil.setContentView(this,R.layout.activity_splash);
        Utils.freeMemory();
        init();
    }

    private void init(){
        // getInt returns 0 for absent keys, so extras without these keys keep the defaults.
        if(getIntent().getExtras() != null){
            isFromNotification=getIntent().getBooleanExtra("isFromNotification",false);
            notificationType = getIntent().getExtras().getInt("notificationType");
            notificationId = getIntent().getExtras().getInt("notificationId");
            orderId = getIntent().getExtras().getInt("orderId");
        }
        AppSignatureHashHelper appSignature = new AppSignatureHashHelper(this);
        // Only the first signature hash is stored.
        if(!appSignature.getAppSignatures().isEmpty()){
            PrefHelper.getInstance().setString(PrefHelper.KEY_APP_SIGNATURE, appSignature.getAppSignatures().get(0));
            Log.e("Apps Hash Key: ",""+appSignature.getAppSignatures().get(0));
        }
        versionSerializer = new VersionSerializer();
        // For example, a version name of 1.2 shows as "V1.2".
        String appVersion =  "V"+Utils.getAppVersionName();
        splashBinding.tvAppVersion.setText(appVersion);
        // setLanguageInLocal also starts the services and schedules the version check, so it must
        // run after the binding is set.
        setLanguageInLocal();
    }

    private void startListServices(){
        startService(new Intent(this, AllCountryListIntentService.class));
        startService(new Intent(this, LanguageListIntentService.class));
    }

    /**
     * Request body for the version check: deviceType 2 and appType 3 are fixed, and customerId is
     * the logged-in user's driver id or 0. A put failure is only printed, so fewer fields may be
     * sent.
     */
    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appVersion", Utils.getAppVersionCode());
            jsonObject.put("deviceType", 2);
            jsonObject.put("deviceToken",
                    PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN,""));
            jsonObject.put("appType", 3);
            jsonObject.put("customerId",CustomerDetailsSerializer.isLoggedIn()?CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() :0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void callCheckVersionAPI() {
        // When offline, the alert is tied to CHECK_VERSION, so its Retry button comes back through
        // onRetryRequest.
        if (Utils.checkInternetConnection()) {
            splashBinding.progress.setVisibility(View.VISIBLE);
            versionSerializer.callCheckVersionAPI(this,this,false,getMapObject(),"CheckAppVersion");
        } else {
            splashBinding.progress.setVisibility(View.GONE);
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this,R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(this,R.string.lblRetry),
                    Utils.getAppKeyValue(this,R.string.lblOk),
                    RequestCode.CHECK_VERSION, this);
        }
    }

    public void callNextScreen() {
        // Value 1 continues routing straight away, while 0, 2 and 3 show the dialog with the
        // server message. Any other value does nothing here.
        switch (versionSerializer.getIsUpdateAvailable())
        {
            case 1:
                openActivity();
                break;
            case 2:
            case 0:
            case 3:
                    CustomDialog.getInstance().showAlert(this,versionSerializer.getIsUpdateAvailable(),versionSerializer.getUpdateMessage());
                break;
        }
    }

    private void openActivity(){
        // Language choice comes first: until KEY_LANGUAGE_SELECTED is true, LanguageActivity opens
        // whatever the login state.
        if (!PrefHelper.getInstance().getBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, false)) {
            openActivity(this,LanguageActivity.class);
        } else if(CustomerDetailsSerializer.isLoggedIn()){
            // A logged-in user must be both verified and active; otherwise they are logged out and
            // sent to LoginActivity.
            if(CustomerDetailsSerializer.getCurrentLoginUser().isVerified() && CustomerDetailsSerializer.getCurrentLoginUser().isActivate()) {
                Intent intent = new Intent(this, HomEatsActivity.class);
                intent.putExtra("isFromNotification", isFromNotification);
                intent.putExtra("notificationId", notificationId);
                intent.putExtra("notificationType", notificationType);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
            }else{
                CustomerDetailsSerializer.logoutUser();
                openActivity(this,LoginActivity.class);
            }
        }else{
            CustomerDetailsSerializer.logoutUser();
            openActivity(this,LoginActivity.class);
        }
        // Every branch ends here, so Back does not return to the splash screen.
        finish();
    }

    private void setLanguageInLocal() {
        String languageCode = "en";
        int langId = PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 0);
        if (langId != 0) {
            languageCode = PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_CODE,"en");
        } else {
            PrefHelper.getInstance().setInt(PrefHelper.KEY_LANGUAGE, 1);
        }
        Locale myLocale = new Locale(languageCode);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Applies the locale to this activity's resources before any localized strings are read.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        PrefHelper.getInstance().setString(PrefHelper.KEY_LANGUAGE_CODE,languageCode);
        startListServices();
        // Waits 700 ms after starting the services before checking the version.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                callCheckVersionAPI();
            }
        }, 700);
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.tvUpdate:
                CustomDialog.getInstance().hide();
                // The tvUpdate tag decides the action: a tag equal to the Ok label closes the
                // activity, and any other tag opens the store listing.
                if((view.getTag()).equals(getString(R.string.lblOk))){
                    finish();
                }else{
                    openPlayStore();
                }
                break;

            // Skips the offered update and continues normal routing.
            case R.id.tvLater:
                CustomDialog.getInstance().hide();
                openActivity();
                break;
        }
    }

    private void openPlayStore(){
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            // Tries the store app's market URI first and falls back to the web listing when no
            // activity handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        switch (requestCode) {
            case CHECK_VERSION:
                splashBinding.progress.setVisibility(View.GONE);
                // Picks up the serializer holding the parsed response before callNextScreen reads
                // its update flag.
                versionSerializer = VersionSerializer.getVersionSerializer();
                callNextScreen();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String message) {
        splashBinding.progress.setVisibility(View.GONE);
        // Only the slow-network and no-connection messages get a Retry dialog. Other messages show
        // a snack bar with no retry, leaving the splash screen open.
        if (message.equals(Utils.getAppKeyValue(this,R.string.errorMsgInternetSlow))
                || message.equals(Utils.getAppKeyValue(this,R.string.errorMsgInternetConnUnavailable))) {
            CustomDialog.getInstance().showAlert(this, message,
                    Utils.getAppKeyValue(this,R.string.lblRetry),
                    Utils.getAppKeyValue(this,R.string.lblOk),
                    requestCode, this);
        } else {
            Utils.showSnackBar(splashBinding.rltSplash, message);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        // Only CHECK_VERSION is retried; other request codes are ignored.
        switch (requestCode) {
            case CHECK_VERSION:
                callCheckVersionAPI();
                break;
        }
    }
}

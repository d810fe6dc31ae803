/*
 * Shows in a WebView the page whose address comes from the "url" intent extra, with a progress
 * view visible until a page finishes loading. Before loading, the stored language is applied to
 * the app locale; when no language has been saved yet, English is used and language index 1 is
 * saved. The retry request WEB_VIEW_RETRY runs the whole load setup again. Back always starts
 * HomEatsActivity and finishes this screen.
 */
package com.elnetix.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.elnetix.R;
import com.elnetix.activities.GlobalActivity;
import com.elnetix.activities.HomEatsActivity;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityIziycoBalanceSettlementBinding;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.Locale;

public class IziycoBalanceSettlementActivity extends GlobalActivity {

    private ActivityIziycoBalanceSettlementBinding contentBinding;
    private String contentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_iziyco_balance_settlement);

        Utils.freeMemory();

        // Null when the launching intent has no "url" extra.
        contentUrl = getIntent().getStringExtra("url");

        loadContentView();
    }

    private void setLanguageInLocal() {
        String languageToLoad;
        // A stored value of 0 means no language has been set; this branch saves 1, marks the
        // choice as not made by the user, and uses "en".
        if (PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 0) == 0) {
            PrefHelper.getInstance().setInt(PrefHelper.KEY_LANGUAGE, 1);
            PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, false);
            languageToLoad = "en";
        } else {
            languageToLoad = PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_CODE, "en");
        }
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Rewrites the resource configuration so that later resource lookups use the chosen
        // locale.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void loadContentView() {

        contentBinding.tvCmsContent.setText(Utils.getAppKeyValue(IziycoBalanceSettlementActivity.this, R.string.iyzico_balance_settlement));

        setLanguageInLocal();

        contentBinding.progress.setVisibility(View.VISIBLE);
        contentBinding.webViewContent.setVisibility(View.GONE);

        contentBinding.webViewContent.getSettings().setJavaScriptEnabled(true);
        contentBinding.webViewContent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        contentBinding.webViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                contentBinding.progress.setVisibility(View.GONE);
                contentBinding.webViewContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                contentBinding.progress.setVisibility(View.GONE);
            }

        });

        contentBinding.webViewContent.loadUrl(contentUrl);
        contentBinding.webViewContent.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            // Reloading repeats the locale setup and resets the views to the loading state before
            // fetching the URL again.
            case WEB_VIEW_RETRY:
                loadContentView();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Home is started as a new activity and this one is finished, rather than returning
        // through the back stack.
        startActivity(new Intent(IziycoBalanceSettlementActivity.this, HomEatsActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}

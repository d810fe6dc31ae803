/*
 * Shows one CMS page, either terms of use or privacy policy, in a WebView loaded from the content
 * server. onCreate reads the page id from the intent and calls setMultiLanguageText. That method
 * applies the saved locale, builds the page URL from the id and language id, sets the title, and
 * then either loads the page or shows a retry alert. The alert reports back through onRetryRequest
 * with WEB_VIEW_RETRY, which calls loadContentView again. The WebViewClient swaps the progress
 * indicator for the page once loading finishes.
 */
package com.elnetix.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.elnetix.BuildConfig;
import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragCmsContentBinding;
import com.elnetix.enumerations.CMSContentType;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.Locale;

public class CmsContentActivity extends GlobalActivity {

    FragCmsContentBinding contentBinding;
    /**
     * Built once in setMultiLanguageText; loadContentView and every retry reuse this same URL.
     */
    String cmsContentUrl;
    /**
     * Stays 0 when the intent carries no cmsContentId extra.
     */
    int cmsContentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentBinding = DataBindingUtil.setContentView(this, R.layout.frag_cms_content);

        Utils.freeMemory();

        if (getIntent() != null && getIntent().hasExtra("cmsContentId")) {
            // The customer terms type is used only when getIntExtra cannot read an int, since
            // hasExtra was already checked.
            cmsContentId = getIntent().getIntExtra("cmsContentId", CMSContentType.TERMS_CONDITION_CUSTOMER.getType());
        }

        setMultiLanguageText();
    }

    /**
     * @notice If no language is stored yet, store the default one and use "en";
     * otherwise apply the saved language code as the app locale
     */
    private void setLanguageInLocal() {

        String languageCode = "en";
        int languageId = PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 0);
        // A stored 0 means no language has been chosen yet: language 1 is saved with the selected
        // flag set to false, and the locale stays "en".
        if (languageId == 0) {
            PrefHelper.getInstance().setInt(PrefHelper.KEY_LANGUAGE, 1);
            PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, false);
        } else {
            languageCode = PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_CODE, "en");
        }

        //Set Internal Locale here
        Locale locale = new Locale(languageCode);
        // Both the JVM default locale and the resources configuration are updated, so later
        // resource lookups use the chosen language.
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;

        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * @notice Set Languages field TextChange
     */
    private void setMultiLanguageText() {

        /*Set multi language in local*/
        setLanguageInLocal();

        // This must follow setLanguageInLocal, which replaces a stored 0 with 1. For example, id 5
        // with language 1 gives CONTENT_URL + "contentapp.aspx?id=5&languageId=1".
        cmsContentUrl = BuildConfig.CONTENT_URL + "contentapp.aspx?id=" + cmsContentId + "&languageId=" + PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1);

        // Only the driver terms id gets the terms-of-use title; any other id, including 0, gets
        // the privacy policy title.
        contentBinding.tvCmsContent.setText(Utils.getAppKeyValue(CmsContentActivity.this, cmsContentId == CMSContentType.TERMS_CONDITION_DRIVER.getType() ? R.string.lblTermsUse : R.string.lblPrivacyPolicy));
        if (Utils.checkInternetConnection()) {
            loadContentView();
        } else {
            // The alert passes WEB_VIEW_RETRY with this activity as listener. Choosing retry
            // therefore lands in onRetryRequest, and loadContentView runs without checking the
            // connection again.
            CustomDialog.getInstance().showAlert(CmsContentActivity.this, Utils.getAppKeyValue(CmsContentActivity.this, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(CmsContentActivity.this, R.string.lblRetry),
                    Utils.getAppKeyValue(CmsContentActivity.this, R.string.lblOk), RequestCode.WEB_VIEW_RETRY, this);
        }
    }

    /**
     * @notice Load Web view
     */
    public void loadContentView() {
        /*Set multi language in local*/
        setLanguageInLocal();

        contentBinding.progress.setVisibility(View.VISIBLE);
        // The page stays hidden until onPageFinished shows it, so nothing is visible behind the
        // progress indicator while it loads.
        contentBinding.webViewContent.setVisibility(View.GONE);
        contentBinding.webViewContent.getSettings().setJavaScriptEnabled(true);
        contentBinding.webViewContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        contentBinding.webViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //Hide progress and show first time web view
                contentBinding.progress.setVisibility(View.GONE);
                contentBinding.webViewContent.setVisibility(View.VISIBLE);
            }

            // On error only the progress indicator is hidden; the WebView stays GONE as set above.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //Hide Progress
                contentBinding.progress.setVisibility(View.GONE);
            }
        });

        contentBinding.webViewContent.loadUrl(cmsContentUrl);

        contentBinding.webViewContent.setWebChromeClient(new WebChromeClient());
    }

    /**
     * @notice Click Event Listener
     */
    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);

        switch (view.getId()) {
            case R.id.ivBack:
                // Back goes through onBackPressed, which also finishes the activity.
                onBackPressed();
                break;

            case R.id.tvNo:
                // Dismisses the connection alert shown when there is no internet.
                CustomDialog.getInstance().hide();
                break;

        }
    }

    /**
     * @param requestCode request to retry
     * @notice Response Listener of Retry
     */
    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case WEB_VIEW_RETRY:
                loadContentView();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Shows one CMS page in a WebView, chosen by the integer id passed to getInstance. On activity
 * creation it applies the stored language to the app locale, builds the page URL from
 * BuildConfig.CONTENT_URL, the id and the stored language id, sets the title, and loads the page
 * if a connection is available. Without a connection it shows a retry alert, and the retry reaches
 * onRetryRequest with WEB_VIEW_RETRY and loads the URL built earlier.
 */
package com.elnetix.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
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

/**
 * This fragment display different type of CMS Content.
 */
public class CmsContentFragment extends GlobalFragment {

    private FragCmsContentBinding contentBinding;

    /**
     * Set once in onCreate; it decides both the title and which page URL is built.
     */
    private int cmsContentId;
    /**
     * Built only in setMultiLanguageText, and retries reuse it unchanged.
     */
    private String cmsContentUrl;

    /**
     * Takes a CMSContentType type value; an id matching none of the three listed types is shown as
     * the about page.
     */
    public static CmsContentFragment getInstance(int cmsContentId) {
        CmsContentFragment cmsContentFragment = new CmsContentFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("cmsContentId", cmsContentId);
        cmsContentFragment.setArguments(bundle);

        return cmsContentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.freeMemory();

        // Falls back to the driver terms page when the argument is missing.
        cmsContentId = getArguments().getInt("cmsContentId", CMSContentType.TERMS_CONDITION_DRIVER.getType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.frag_cms_content, container, false);
        return contentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        parent.hideHeader();

        setMultiLanguageText();
    }

    /**
     * Reads the stored language id. A value of 0, which is also the default when nothing is
     * stored, is replaced by 1 with the selected flag cleared, and English is used; otherwise the
     * stored code is used, defaulting to "en". The chosen locale becomes the JVM default and is
     * applied to this fragment's resources.
     */
    private void setLanguageInLocal() {
        String strLanguageCode = "en";

        if (PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 0) == 0) {
            PrefHelper.getInstance().setInt(PrefHelper.KEY_LANGUAGE, 1);
            PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, false);
        } else {
            strLanguageCode = PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_CODE, "en");
        }

        Locale locale = new Locale(strLanguageCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void setMultiLanguageText() {
        // The locale step runs first so the language preference is non-zero before it goes into
        // the URL. Example: with id 4 as one of the three listed types and stored language 2, the
        // URL is CONTENT_URL + "contentapp.aspx?id=4&languageId=2".
        setLanguageInLocal();

        cmsContentUrl = BuildConfig.CONTENT_URL + "contentapp.aspx?id=" + cmsContentId + "&languageId=" + PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1);
        if (cmsContentId == CMSContentType.TERMS_CONDITION_DRIVER.getType()) {
            contentBinding.tvCmsContent.setText(Utils.getAppKeyValue(parent, R.string.lblTermsUse));
        } else if (cmsContentId == CMSContentType.PRIVACY_POLICY_DRIVER.getType()) {
            contentBinding.tvCmsContent.setText(Utils.getAppKeyValue(parent, R.string.lblPrivacyPolicy));
        } else if (cmsContentId == CMSContentType.REFUND_POLICY.getType()) {
            contentBinding.tvCmsContent.setText(Utils.getAppKeyValue(parent, R.string.lblCancellationsRefunds));
        } else {
            // Any other id overwrites the URL with the AboutUsApp page, using the same query
            // parameters.
            cmsContentUrl = BuildConfig.CONTENT_URL + "AboutUsApp.aspx?id=" + cmsContentId + "&languageId=" + PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1);
            contentBinding.tvCmsContent.setText(Utils.getAppKeyValue(parent, R.string.lblAboutUs));
        }

        // Connectivity is checked only here; the retry path goes straight to loadContentView.
        if (Utils.checkInternetConnection()) {
            loadContentView();
        } else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk), RequestCode.WEB_VIEW_RETRY, this);
        }
    }

    /**
     * Also called on retry, so each call reapplies the locale and repeats the WebView setup.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadContentView() {
        setLanguageInLocal();

        // The spinner shows and the page stays hidden until onPageFinished.
        contentBinding.progress.setVisibility(View.VISIBLE);
        contentBinding.webViewContent.setVisibility(View.GONE);

        contentBinding.webViewContent.getSettings().setJavaScriptEnabled(true);
        contentBinding.webViewContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        contentBinding.webViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside this WebView instead of being handed to another app.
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
                // On error only the spinner is hidden; the WebView keeps the GONE state set above.
                contentBinding.progress.setVisibility(View.GONE);
            }
        });
        contentBinding.webViewContent.loadUrl(cmsContentUrl);

        contentBinding.webViewContent.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);

        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.tvNo:
                // Dismisses the shared alert without loading.
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);

        switch (requestCode) {
            case WEB_VIEW_RETRY:
                // Loads the cmsContentUrl built during the first setMultiLanguageText call.
                loadContentView();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        parent.popFragment();
    }
}

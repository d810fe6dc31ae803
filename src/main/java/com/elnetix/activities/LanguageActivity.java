/*
 * Lets the user pick an app language, then sends them on after a version check. The list is parsed
 * from a JSON string cached in PrefHelper. When that cache is empty, the language-list API is
 * called and its success runs the cache read again. The list is sorted by name with the first row
 * preselected, and row clicks move the single selection held in selectedLanguage. Done applies and
 * stores the chosen locale, then calls the version API, whose success opens the home or login
 * screen and finishes this one.
 */
package com.elnetix.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.R;
import com.elnetix.adapter.LanguageAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.ActivityLanguageBinding;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.LanguageSerializer;
import com.elnetix.serializers.LanguageSerializer.LanguageList;
import com.elnetix.serializers.VersionSerializer;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LanguageActivity extends GlobalActivity {
    ActivityLanguageBinding languageBinding;
    LanguageAdapter languageAdapter;
    LanguageSerializer languageSerializer;
    VersionSerializer versionSerializer;
    /**
     * Replaced whole by each parse of the cached JSON; row clicks only change the items' selected
     * flags.
     */
    List<LanguageList> languageList;
    /**
     * The row that Done will apply: the first sorted row when the list loads, then the tapped row
     * after each click.
     */
    LanguageList selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before init runs, since init writes labels into its views and
        // attaches the adapter.
        languageBinding = DataBindingUtil.setContentView(LanguageActivity.this, R.layout.activity_language);
        Utils.freeMemory();
        init();
    }

    private void init() {
        languageList = new ArrayList<>();
        versionSerializer = new VersionSerializer();
        languageSerializer = new LanguageSerializer();
        selectedLanguage = new LanguageList();
        languageBinding.tvSelectLanguage.setText(Utils.getAppKeyValue(LanguageActivity.this, R.string.lblSelectLanguage));
        languageBinding.tvDone.setText(Utils.getAppKeyValue(LanguageActivity.this, R.string.lblDone));
        // The layout manager is attached before getLanguageList, which can set the adapter right
        // away from the cache.
        setLayoutManager();
        getLanguageList();
    }

    private void setLayoutManager() {
        languageBinding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(LanguageActivity.this));
    }

    private void getLanguageList() {
        // A missing or empty cached string takes the API path instead of being parsed.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_LIST, ""))) {
            // The anonymous TypeToken keeps the ArrayList element type, so Gson builds
            // LanguageList objects rather than generic maps.
            languageList = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_LIST, ""), new TypeToken<ArrayList<LanguageSerializer.LanguageList>>() {
            }.getType());
            // The sort uses plain String.compareTo on the names, so it is case-sensitive: with
            // "english" and "Hindi", "Hindi" sorts first because uppercase letters come before
            // lowercase ones.
            Collections.sort(languageList, new Comparator<LanguageList>() {
                @Override
                public int compare(LanguageList lhs, LanguageList rhs) {
                    return lhs.getLanguageName().compareTo(rhs.getLanguageName());
                }
            });
            setDataInAdapter();
        } else
            callLanguageListApi();
    }

    private void setLanguageInLocal() {
        // Nothing is applied or stored unless the selection has a positive id; the version check
        // on Done runs either way.
        if (selectedLanguage != null && selectedLanguage.getLanguageId() > 0) {
            String languageToLoad = selectedLanguage.getLanguageCode();
            Locale locale = new Locale(languageToLoad);
            // Setting both the JVM default locale and the Resources configuration makes later
            // locale-dependent formatting and resource lookups in this process use the chosen
            // language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            // The language code, the id and a flag marking that a choice was made are written to
            // PrefHelper together.
            PrefHelper.getInstance().setString(PrefHelper.KEY_LANGUAGE_CODE, languageToLoad);
            PrefHelper.getInstance().setInt(PrefHelper.KEY_LANGUAGE, selectedLanguage.getLanguageId());
            PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, true);
        }
    }

    private void setDataInAdapter() {
        // A null or empty list hides the list and Done and shows the no-language message, so Done
        // cannot be pressed with nothing to choose.
        if (languageList != null && languageList.size() > 0) {
            setNoData(false);
            // The first row is flagged and mirrored in selectedLanguage so that the list and the
            // value Done saves agree.
            languageList.get(0).setSelected(true);
            selectedLanguage = languageList.get(0);
            // An adapter that is already attached and has items just receives the new list; a
            // missing or empty one is replaced by a new adapter over languageList.
            languageAdapter = (LanguageAdapter) languageBinding.recyclerLanguage.getAdapter();
            if (languageAdapter != null && languageAdapter.getItemCount() > 0)
                languageAdapter.setData(languageList);
            else {
                languageAdapter = new LanguageAdapter(LanguageActivity.this, languageList);
                languageBinding.recyclerLanguage.setAdapter(languageAdapter);
            }
        } else setNoData(true);
    }

    private void setNoData(boolean isShow) {
        if (isShow) {
            languageBinding.recyclerLanguage.setVisibility(View.GONE);
            languageBinding.tvDone.setVisibility(View.GONE);
            languageBinding.tvNoData.setVisibility(View.VISIBLE);
            languageBinding.tvNoData.setText(Utils.getAppKeyValue(LanguageActivity.this, R.string.errorMsgNoLanguage));
        } else {
            languageBinding.recyclerLanguage.setVisibility(View.VISIBLE);
            languageBinding.tvDone.setVisibility(View.VISIBLE);
            languageBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    //languageApi
    private JSONObject getMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the country from Utils.getPhoneCountry and falls back to Utils.getLocalCountry
            // when that is empty. Any JSON exception is only logged, and the object is returned as
            // built so far.
            jsonObject.put("countryCode", !TextUtils.isEmpty(Utils.getPhoneCountry()) ? Utils.getPhoneCountry() : Utils.getLocalCountry());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void callLanguageListApi() {
        // Offline, no request is made; the alert gets RequestCode.LANGUAGE_LIST and this activity,
        // which matches the case handled in onRetryRequest.
        if (Utils.checkInternetConnection())
            languageSerializer.callLanguageListApi(LanguageActivity.this, LanguageActivity.this, true, getMapObject(), "getCountryLanguageList");
        else
            CustomDialog.getInstance().showAlert(LanguageActivity.this, Utils.getAppKeyValue(LanguageActivity.this, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(LanguageActivity.this, R.string.lblRetry),
                    Utils.getAppKeyValue(LanguageActivity.this, R.string.lblOk), RequestCode.LANGUAGE_LIST, LanguageActivity.this);
    }

    private JSONObject getVersionMapObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // customerId is the logged-in user's driver id, or 0 when no one is logged in.
            jsonObject.put("customerId", CustomerDetailsSerializer.isLoggedIn() ? CustomerDetailsSerializer.getCurrentLoginUser().getDriverId() : 0);
            jsonObject.put("appVersion", Utils.getAppVersionCode());
            jsonObject.put("deviceType", 2);
            jsonObject.put("deviceToken", PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN, ""));
            jsonObject.put("appType", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void callCheckVersionAPI() {
        // Offline, the alert carries RequestCode.CHECK_VERSION, so a retry goes back through
        // onRetryRequest to this method.
        if (Utils.checkInternetConnection())
            versionSerializer.callCheckVersionAPI(LanguageActivity.this, LanguageActivity.this, true, getVersionMapObject(), "CheckAppVersion");
        else
            CustomDialog.getInstance().showAlert(LanguageActivity.this, Utils.getAppKeyValue(LanguageActivity.this, R.string.errorMsgInternetConnUnavailable), Utils.getAppKeyValue(LanguageActivity.this, R.string.lblRetry),
                    Utils.getAppKeyValue(LanguageActivity.this, R.string.lblOk), RequestCode.CHECK_VERSION, LanguageActivity.this);
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.lnLanguageMain:
                // Every flag is cleared before the new one is set, so at most one row shows as
                // selected. The tapped row's view tag is cast to LanguageList and becomes the
                // value Done uses.
                for (LanguageList language : languageList) {
                    if (language.isSelected())
                        language.setSelected(false);
                }
                selectedLanguage = (LanguageList) view.getTag();
                selectedLanguage.setSelected(true);
                // A full rebind, because both the old and the new rows changed.
                languageAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDone:
                // The locale is stored before the version request, so the choice stays even if
                // that request fails.
                setLanguageInLocal();
                callCheckVersionAPI();
                break;
            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        switch (requestCode) {
            case LANGUAGE_LIST:
                // Reads the list back from the cache and renders it.
                getLanguageList();
                break;
            case CHECK_VERSION:
                // Only a logged-in user who is both verified and activated goes to
                // HomEatsActivity; every other case goes to LoginActivity, and this screen
                // finishes either way.
                if (CustomerDetailsSerializer.isLoggedIn()) {
                    if (CustomerDetailsSerializer.getCurrentLoginUser().isVerified() && CustomerDetailsSerializer.getCurrentLoginUser().isActivate())
                        openActivity(LanguageActivity.this, HomEatsActivity.class);
                    else openActivity(LanguageActivity.this, LoginActivity.class);
                } else openActivity(LanguageActivity.this, LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String msg) {
        // Only the slow-internet and no-connection messages, compared as localized text, get the
        // retry dialog with the failing request code; any other message is just shown in a
        // snackbar.
        if (msg.equals(Utils.getAppKeyValue(LanguageActivity.this, R.string.errorMsgInternetSlow)) || msg.equals(Utils.getAppKeyValue(LanguageActivity.this, R.string.errorMsgInternetConnUnavailable)))
            CustomDialog.getInstance().showAlert(LanguageActivity.this, msg, Utils.getAppKeyValue(LanguageActivity.this, R.string.lblRetry),
                    Utils.getAppKeyValue(LanguageActivity.this, R.string.lblOk), requestCode, LanguageActivity.this);
        else Utils.showSnackBar(languageBinding.lnAddress, msg);
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        // Sends the failed request again; other codes are ignored.
        switch (requestCode) {
            case LANGUAGE_LIST:
                callLanguageListApi();
                break;
            case CHECK_VERSION:
                callCheckVersionAPI();
                break;
        }
    }
}

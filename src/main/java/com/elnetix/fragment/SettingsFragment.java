/*
 * Runs the settings screen: a notification switch stored in preferences, links to content pages
 * and to password change, and a bottom sheet for picking the app language. Languages come from a
 * JSON list cached in preferences and sorted by name. Opening the sheet marks the stored language,
 * tapping a row moves the mark and sets selectedLanguage, and Apply acts only when its id differs
 * from the stored one. Applying switches the locale, stores the new code and id, then runs a
 * version check whose success restarts HomEatsActivity in a fresh task so screens are created
 * again in the new language.
 */
package com.elnetix.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.R;
import com.elnetix.activities.HomEatsActivity;
import com.elnetix.adapter.LanguageAdapter;
import com.elnetix.api.RequestCode;
import com.elnetix.customview.CustomDialog;
import com.elnetix.databinding.FragSettingsBinding;
import com.elnetix.enumerations.CMSContentType;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.LanguageSerializer;
import com.elnetix.serializers.VersionSerializer;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SettingsFragment extends GlobalFragment {

    private FragSettingsBinding settingsBinding;
    /**
     * Stays the empty list from onCreate when no language list is cached, so the language label
     * and the sheet are left unfilled.
     */
    private List<LanguageSerializer.LanguageList> languageList;
    private VersionSerializer versionSerializer;
    /**
     * Created or refilled each time the sheet opens; row taps redraw through it.
     */
    private LanguageAdapter languageAdapter;
    private LanguageSerializer.LanguageList selectedLanguage;

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        languageList = new ArrayList<>();
        versionSerializer = new VersionSerializer();
        // Placeholder until the sheet opens with the stored language or a language row is
        // tapped. Applying compares its id with the stored language.
        selectedLanguage = new LanguageSerializer.LanguageList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_settings, container, false);
        return settingsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        manageNotificationSetting();
        setMultiLanguageText();
    }

    private void setMultiLanguageText() {
        getLanguageList();
        settingsBinding.layoutLanguageList.tvDialogClearAll.setVisibility(View.GONE);
        settingsBinding.layoutLanguageList.tvDialogAllCuisines.setText(Utils.getAppKeyValue(parent, R.string.lblSelectLanguage));
        settingsBinding.tvSettings.setText(Utils.getAppKeyValue(parent, R.string.lblSettings));
        settingsBinding.swtNotifications.setText(Utils.getAppKeyValue(parent, R.string.lblNotifications));
        settingsBinding.tvLanguage.setText(Utils.getAppKeyValue(parent, R.string.lblSelectLanguage));
        settingsBinding.tvChangePassword.setText(Utils.getAppKeyValue(parent, R.string.lblChangePassword));
        settingsBinding.tvAboutUs.setText(Utils.getAppKeyValue(parent, R.string.lblAboutUs));
        settingsBinding.tvTermsUse.setText(Utils.getAppKeyValue(parent, R.string.lblTermsUse));
        settingsBinding.tvPrivacyPolicy.setText(Utils.getAppKeyValue(parent, R.string.lblPrivacyPolicy));
        settingsBinding.tvCancellationsRefunds.setText(Utils.getAppKeyValue(parent, R.string.lblCancellationsRefunds));
        // Stored language id, defaulting to 1 when none is saved; the matching name from the
        // cached list becomes the label, and with no match the label is left as is.
        int lanId = PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1);
        if (languageList.size() > 0) {
            for (int i = 0; i < languageList.size(); i++) {
                LanguageSerializer.LanguageList language = languageList.get(i);
                if (language.getLanguageId() == lanId) {
                    settingsBinding.tvSelectedLanguage.setText(language.getLanguageName());
                    break;
                }
            }
        }
        // The switch's text font is set in code.
        Typeface typeface = ResourcesCompat.getFont(parent, R.font.fire_regular);
        settingsBinding.swtNotifications.setTypeface(typeface);
    }

    private void manageNotificationSetting() {
        // The stored value, on by default, is applied before the listener is attached, so
        // restoring it writes nothing back.
        settingsBinding.swtNotifications.setChecked(PrefHelper.getInstance().getBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, true));
        settingsBinding.swtNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written to preferences at once, with no request or confirmation.
                if (isChecked) {
                    PrefHelper.getInstance().setBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, true);
                } else {
                    PrefHelper.getInstance().setBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, false);
                }
            }
        });
    }

    private void getLanguageList() {
        // Nothing is parsed when the cached string is empty or absent, and languageList keeps its
        // previous value.
        if (!TextUtils.isEmpty(PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_LIST, ""))) {
            Type type = new TypeToken<ArrayList<LanguageSerializer.LanguageList>>() {
            }.getType();
            languageList = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_LIST, ""), type);
            // String.compareTo compares character values, so names starting with upper case
            // letters sort before lower case ones.
            Collections.sort(languageList, new Comparator<LanguageSerializer.LanguageList>() {
                public int compare(LanguageSerializer.LanguageList v1, LanguageSerializer.LanguageList v2) {
                    return v1.getLanguageName().compareTo(v2.getLanguageName());
                }
            });
        }
    }

    private void setLayoutManager() {
        // A new layout manager is attached each time the sheet opens.
        settingsBinding.layoutLanguageList.recyclerCuisineList.setLayoutManager(new LinearLayoutManager(parent));
    }

    private void setDataInAdapter() {
        // With no languages nothing changes and the sheet opens without rows.
        if (languageList != null && languageList.size() > 0) {
            setOldSelectedLanguage();
            languageAdapter = (LanguageAdapter) settingsBinding.layoutLanguageList.recyclerCuisineList.getAdapter();
            // An adapter that already holds items gets the list again through setData; otherwise a
            // new one is created and attached.
            if (languageAdapter != null && languageAdapter.getItemCount() > 0)
                languageAdapter.setData(languageList);
            else {
                languageAdapter = new LanguageAdapter(parent, languageList);
                settingsBinding.layoutLanguageList.recyclerCuisineList.setAdapter(languageAdapter);
            }
        }
    }

    private void setOldSelectedLanguage() {
        int languageId = PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1);
        // Only the stored language is marked (a row tapped before the sheet was closed without
        // Apply is unmarked), and it is what Apply compares until another row is tapped.
        for (LanguageSerializer.LanguageList language : languageList) {
            language.setSelected(false);
        }
        for (LanguageSerializer.LanguageList language : languageList) {
            if (language.getLanguageId() == languageId) {
                language.setSelected(true);
                selectedLanguage = language;
                break;
            }
        }
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        switch (view.getId()) {
            // Cancel and a tap on the dimmed background both close the sheet without applying.
            case R.id.ivCancelCuisine:
            case R.id.fmBackGround:
                Utils.slideToDown(parent, settingsBinding.frameBottom, settingsBinding.fmBackGround);
                break;

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.lnLanguageMain:
                // One row is marked at a time: every mark is cleared before the tapped row, read
                // from the view tag, is marked. languageAdapter exists here because rows only
                // appear after the sheet was opened through rlLanguage.
                for (LanguageSerializer.LanguageList language : languageList) {
                    if (language.isSelected())
                        language.setSelected(false);
                }
                selectedLanguage = (LanguageSerializer.LanguageList) view.getTag();
                selectedLanguage.setSelected(true);
                languageAdapter.notifyDataSetChanged();
                break;

            case R.id.rlLanguage:
                // Opening the sheet resets the marks to the stored language before sliding it up.
                setLayoutManager();
                setDataInAdapter();
                Utils.slideToAbove(parent, settingsBinding.frameBottom, settingsBinding.fmBackGround);
                break;

            case R.id.tvTermsUse:
                goToCmsContentFragment(CMSContentType.TERMS_CONDITION_DRIVER.getType());
                break;

            case R.id.tvPrivacyPolicy:
                goToCmsContentFragment(CMSContentType.PRIVACY_POLICY_DRIVER.getType());
                break;

            case R.id.tvCancellationsRefunds:
                goToCmsContentFragment(CMSContentType.REFUND_POLICY.getType());
                break;

            case R.id.tvAboutUs:
                goToCmsContentFragment(CMSContentType.ABOUT_US.getType());
                break;

            case R.id.tvChangePassword:
                parent.pushFragments(ChangePasswordFragment.getInstance(), true);
                break;

            case R.id.tvNo:
                CustomDialog.getInstance().hide();
                break;

            case R.id.tvDialogApplyCuisine:
                Utils.slideToDown(parent, settingsBinding.frameBottom, settingsBinding.fmBackGround);
                // Example: stored id 1 and a tapped row with id 2 differ, so the new language is
                // applied, while reapplying the stored one only closes the sheet.
                int lanId = PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1);
                if (selectedLanguage.getLanguageId() != lanId) {
                    setLanguageInLocal();
                }
                break;
        }
    }

    private void goToCmsContentFragment(int cmsContentType) {
        parent.pushFragments(CmsContentFragment.getInstance(cmsContentType), true);
    }

    /**
     * Request body for the version check; customerId carries the logged-in user's driver id.
     */
    private JSONObject getMapObject() {
        JSONObject mapObject = new JSONObject();
        try {
            mapObject.put("appVersion", Utils.getAppVersionCode());
            mapObject.put("deviceType", 2);
            mapObject.put("deviceToken", PrefHelper.getInstance().getString(PrefHelper.KEY_DEVICE_TOKEN, ""));
            mapObject.put("appType", 3);
            mapObject.put("customerId", CustomerDetailsSerializer.getCurrentLoginUser().getDriverId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapObject;
    }

    private void callCheckVersionAPI() {
        // Offline shows a retry dialog whose retry comes back through onRetryRequest with
        // CHECK_VERSION.
        if (Utils.checkInternetConnection())
            versionSerializer.callCheckVersionAPI(parent, this, true, getMapObject(), "CheckAppVersion");
        else {
            CustomDialog.getInstance().showAlert(parent, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable),
                    Utils.getAppKeyValue(parent, R.string.lblRetry), Utils.getAppKeyValue(parent, R.string.lblOk),
                    RequestCode.CHECK_VERSION, this);
        }
    }

    private void setLanguageInLocal() {
        String languageCode = selectedLanguage.getLanguageCode();
        Locale locale = new Locale(languageCode);
        // The locale is switched both as the process default and in this fragment's resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
        // Code and id are stored before the check starts, so a failed check leaves the new
        // language saved and retry only repeats the check.
        PrefHelper.getInstance().setString(PrefHelper.KEY_LANGUAGE_CODE, languageCode);
        PrefHelper.getInstance().setInt(PrefHelper.KEY_LANGUAGE, selectedLanguage.getLanguageId());
        callCheckVersionAPI();
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        super.OnSuccess(requestCode);
        switch (requestCode) {
            case CHECK_VERSION:
                // Finishing and starting HomEatsActivity with CLEAR_TASK and NEW_TASK drops the
                // old task's activities, so every screen is created again under the new locale.
                parent.finish();
                Intent intent = new Intent(parent, HomEatsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void OnFailure(RequestCode requestCode, String error) {
        super.OnFailure(requestCode, error);
        // Connection errors get a retry dialog for the same request code; any other error gets a
        // snackbar on the main layout.
        if (error.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetSlow)) ||
                error.equals(Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable)))
            CustomDialog.getInstance().showAlert(parent, error, Utils.getAppKeyValue(parent, R.string.lblRetry),
                    Utils.getAppKeyValue(parent, R.string.lblOk), requestCode, this);
        else
            Utils.showSnackBar(settingsBinding.rlSettingMain, error);
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        switch (requestCode) {
            case CHECK_VERSION:
                callCheckVersionAPI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Pops directly without calling the superclass handler.
        parent.popFragment();
    }
}

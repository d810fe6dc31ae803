/*
 * Holds the signed-in user's profile (ids, address, licence and ID documents, vehicle, flags) as
 * parsed from server responses, and sends the account-related POST requests that produce or change
 * it. Each call method hands RestClient or MultipartRequest a RequestListener that reports back to
 * the caller's DataObserver through OnSuccess or OnFailure. Login, profile update and registration
 * pass the response through saveLoginUserCredentials, which sets the static in-memory copy and
 * also stores the badge count and the whole object as JSON in PrefHelper. isLoggedIn,
 * getCurrentLoginUser and logoutUser work only from that stored JSON. Document uploads replace
 * only the in-memory copy, and the remaining calls change neither copy.
 */
package com.elnetix.serializers;

import android.app.Activity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.elnetix.BuildConfig;
import com.elnetix.api.MultipartRequest;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.utils.PrefHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CustomerDetailsSerializer implements Serializable {

    /**
     * Latest profile set from a response by saveLoginUserCredentials or uploadFile, and null until
     * one of them succeeds. Because it is static, Gson leaves it out of the JSON that
     * saveLoginUserCredentials writes.
     */
    private static CustomerDetailsSerializer customerDetailsSerializer;

    /**
     * Numeric fields start at 0 and text fields at the empty string. When getCurrentLoginUser
     * parses stored JSON, any field the JSON lacks keeps these values, because Gson builds the
     * object through the implicit no-arg constructor.
     */
    private int driverId = 0;
    private int countryId = 0;
    private int stateId = 0;
    private int cityId = 0;
    private int vehicleType = 0;
    /**
     * Copied into PrefHelper.KEY_NOTIFICATION_COUNT by each saveLoginUserCredentials call and
     * reset there to 0 by logoutUser. No getter exposes it.
     */
    private int badgeCount = 0;

    private String name = "";
    private String phone = "";
    private String email = "";
    private String countryName = "";
    private String stateName = "";
    private String filePath = "";
    private String cityName = "";
    private String streetName = "";
    private String buildingName = "";
    private String licenseImage = "";
    private String licenseNumber = "";
    private String licenseExpirationDate = "";
    private String nationalIDImage = "";
    private String nationalIDNumber = "";
    private String nationalIDExpirationDate = "";
    private String vehicleNo = "";
    private String ProfilePhoto = "";
    private String endorsement = "";

    private boolean isavailablefordelivery = false;
    private boolean isVerified = false;
    private boolean isActivate = false;

    /**
     * Private, so only the response callbacks in this class replace the cached instance.
     */
    private static void setCustomerDetailsSerializer(CustomerDetailsSerializer customerDetailsSerializer) {
        CustomerDetailsSerializer.customerDetailsSerializer = customerDetailsSerializer;
    }

    /**
     * Returns the in-memory copy, which can differ from getCurrentLoginUser. uploadFile updates
     * only this copy, and logoutUser leaves it in place.
     */
    public static CustomerDetailsSerializer getCustomerDetailsSerializer() {
        return customerDetailsSerializer;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getLicenseImage() {
        return licenseImage;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseExpirationDate() {
        return licenseExpirationDate;
    }

    public String getNationalIDImage() {
        return nationalIDImage;
    }

    public String getNationalIDNumber() {
        return nationalIDNumber;
    }

    public String getNationalIDExpirationDate() {
        return nationalIDExpirationDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isActivate() {
        return isActivate;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setLicenseImage(String licenseImage) {
        this.licenseImage = licenseImage;
    }

    public void setNationalIDImage(String nationalIDImage) {
        this.nationalIDImage = nationalIDImage;
    }

    public String getProfilePhoto() {
        return ProfilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        ProfilePhoto = profilePhoto;
    }

    public boolean isIsavailablefordelivery() {
        return isavailablefordelivery;
    }

    public void setIsavailablefordelivery(boolean isavailablefordelivery) {
        this.isavailablefordelivery = isavailablefordelivery;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String endorsement) {
        this.endorsement = endorsement;
    }

    /**
     * Keeps three stores in step: the static cache, the notification count, and the JSON that
     * getCurrentLoginUser and isLoggedIn read back. The argument is the parsed response, not this
     * instance, so the receiver's own fields play no part.
     */
    private void saveLoginUserCredentials(CustomerDetailsSerializer customerDetailsResponse) {
        setCustomerDetailsSerializer(customerDetailsResponse);
        PrefHelper.getInstance().setInt(PrefHelper.KEY_NOTIFICATION_COUNT, customerDetailsResponse.badgeCount);
        // Gson writes every non-static, non-transient field, so the stored string is the whole
        // profile, badgeCount included.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER,
                new Gson().toJson(customerDetailsResponse));
    }

    /**
     * Parses a new object on every call, so changes made to the result through its setters are not
     * stored unless something saves it again. With nothing stored, the empty default makes Gson
     * return null, so callers should check isLoggedIn first.
     */
    public static CustomerDetailsSerializer getCurrentLoginUser() {
        return new Gson().fromJson(
                PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, ""),
                CustomerDetailsSerializer.class);
    }

    /**
     * An empty stored string counts as logged out. That is the state before any saved login and
     * after logoutUser.
     */
    public static boolean isLoggedIn() {
        return !PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "").isEmpty();
    }

    /**
     * Clears the stored profile, turns the notification switch back on and sets the badge count to
     * 0. The static instance and all other preferences are left untouched.
     */
    public static void logoutUser() {
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "");
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, true);
        PrefHelper.getInstance().setInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0);
    }

    /**
     * The request is tagged RequestCode.LOGIN, and that code is handed back to the observer, so
     * one DataObserver can tell several calls apart.
     */
    public void callLoginAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                             JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            // The cast requires the response to be a CustomerDetailsSerializer.
                            // The profile is saved before OnSuccess, so the observer can already
                            // read it through getCurrentLoginUser.
                            saveLoginUserCredentials((CustomerDetailsSerializer) response);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.LOGIN, showProgress);

        } catch (Exception e) {
            // If issuing the post throws, the exception is only printed, and this method then
            // calls neither observer method, so the caller gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as callLoginAPI, but tagged UPDATE_PROFILE. On success, both the cached and the
     * stored profile are replaced by the returned object rather than merged with it.
     */
    public void callUpdateProfileAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                     JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            saveLoginUserCredentials((CustomerDetailsSerializer) response);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.UPDATE_PROFILE, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registration is a multipart POST to BuildConfig.UPLOAD_SERVER_URL, not to a caller-given
     * URL. Form fields come from nameValuePairs, and the files come from filePaths with their
     * field names in fileFields. On success the new account is saved as the logged-in user,
     * exactly as after login.
     */
    public void callRegisterAPI(final Activity activity, final DataObserver dataObserver,
                                List<NameValuePair> nameValuePairs, List<String> filePaths, List<String> fileFields) {

        MultipartRequest multipartRequest = new MultipartRequest(activity, nameValuePairs, RequestCode.REGISTER,
                new RequestListener() {
                    @Override
                    public void onRequestComplete(RequestCode requestCode, Object response) {
                        saveLoginUserCredentials((CustomerDetailsSerializer) response);
                        dataObserver.OnSuccess(requestCode);
                    }

                    @Override
                    public void onRequestError(String message, int code, RequestCode requestCode) {
                        dataObserver.OnFailure(requestCode, message);

                    }
                },
                true, true, filePaths, fileFields);
        // Uses REQUEST_POST_IMAGE_MULTIPLE with no file path argument, since the files were
        // already handed to the constructor.
        multipartRequest.execute(MultipartRequest.REQUEST_POST_IMAGE_MULTIPLE,
                BuildConfig.UPLOAD_SERVER_URL);


    }

    /**
     * fileType picks the upload field name: 1 national ID image, 2 license image, 3 profile photo,
     * 4 endorsement. Any other value leaves fileField as the empty string it starts with.
     */
    public void uploadFile(Activity activity, DataObserver dataObserver, int fileType, String filePath) {
        String fileField = "";
        switch (fileType) {
            case 1:
                fileField = "nationalIDImage";
                break;
            case 2:
                fileField = "licenseImage";
                break;
            case 3:
                fileField = "ProfilePhoto";
                break;
            case 4:
                fileField = "Endorsement";
                break;
        }
        // The form always names the document-update action and takes the driver from the stored
        // profile. A saved login is therefore required: without one, getCurrentLoginUser returns
        // null and getDriverId throws a NullPointerException.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("flag", "updateDriverDocument"));

        nameValuePairs.add(
                new BasicNameValuePair("driverId", String.valueOf(getCurrentLoginUser().getDriverId())));
        // languageId falls back to 1 when PrefHelper holds no KEY_LANGUAGE value. For example, a
        // first upload with no language chosen and fileType 3 sends languageId 1 with field
        // ProfilePhoto.
        nameValuePairs.add(
                new BasicNameValuePair("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1))));
        MultipartRequest multipartRequest = new MultipartRequest(activity, nameValuePairs,
                RequestCode.UPDATE_DRIVER_DOCUMENT, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, final Object response) {
                // Only the static instance is replaced. The JSON in PrefHelper is not rewritten,
                // so getCurrentLoginUser keeps returning the profile as last saved by login,
                // profile update or registration.
                setCustomerDetailsSerializer((CustomerDetailsSerializer) response);
                dataObserver.OnSuccess(requestCode);
            }

            @Override
            public void onRequestError(String message, int code, RequestCode requestCode) {
                dataObserver.OnFailure(requestCode, message);
            }
        }, true, true, fileField);

        multipartRequest.execute(MultipartRequest.REQUEST_POST_IMAGE,
                BuildConfig.UPLOAD_SERVER_URL, filePath);
    }


    /**
     * The forgot-password, change-password, location, driver-status and OTP calls share one shape.
     * Each posts the caller's JSON to url under its own RequestCode and reports success without
     * reading or storing the response.
     */
    public void callForgotPasswordAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                      JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.FORGOT_PASSWORD, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callChangePasswordAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                      JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.CHANGE_PASSWORD, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other calls, this one takes no showProgress parameter and always passes false for
     * it.
     */
    public void callUpdateLocationApi(final Activity activity, final DataObserver dataObserver,
                                      JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.UPDATE_DRIVER_LOCATION, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callUpdateDriverStatusAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                          JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.UPDATE_DRIVER_STATUS, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callVerifyOTPAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                 JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.VERIFY_OTP, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callReSendOTPAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                                 JSONObject jsonObject, String url) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, RequestCode.RESEND_OTP, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic post for any RequestCode the caller supplies. The listener's own requestCode
     * parameter shadows this argument, so the observer receives whichever code RestClient passes
     * back.
     */
    public void callCommonAPI(final Activity activity, final DataObserver dataObserver, boolean showProgress,
                              JSONObject jsonObject, String url, RequestCode requestCode) {

        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String message, int code, RequestCode requestCode) {
                            dataObserver.OnFailure(requestCode, message);
                        }
                    }, requestCode, showProgress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Holds country, state and city lists, with one shared instance kept in a static field.
 * setCountryList stores a given instance there and also saves its country list as JSON through
 * PrefHelper. The state and city calls post a JSON body to the given URL through RestClient; on
 * success they replace the shared instance with the response and then notify the DataObserver.
 * Request errors are passed to the observer with their message, while exceptions raised when
 * starting the request are only printed.
 */
package com.elnetix.serializers;

import android.app.Activity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.utils.PrefHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CountrySerializer implements Serializable {

    /**
     * Shared result of the most recent load, returned by getCountrySerializer. It is null until a
     * load stores an instance, and each load replaces it as a whole instead of merging.
     */
    private static CountrySerializer countrySerializer;
    /**
     * All three lists start empty, so an instance created through its constructor and never filled
     * returns empty lists rather than null.
     */
    private List<CountryList> country = new ArrayList<>();
    private List<StateList> state = new ArrayList<>();
    private List<CityList> city = new ArrayList<>();

    private static void setCountrySerializer(CountrySerializer countrySerializer) {
        CountrySerializer.countrySerializer = countrySerializer;
    }

    public static CountrySerializer getCountrySerializer() {
        return countrySerializer;
    }

    public List<StateList> getState() {
        return state;
    }

    public List<CityList> getCity() {
        return city;
    }

    public void setCountryList(CountrySerializer countrySerializer) {
        try {
            setCountrySerializer(countrySerializer);
            // Only the country list is persisted; the state and city lists live in the shared
            // instance alone. A null argument fails here and is caught and printed, but by then
            // the shared instance has already been set to null.
            PrefHelper.getInstance().setString(PrefHelper.KEY_COUNTRY_LIST, new Gson().toJson(countrySerializer.country));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callStateListAPI(Activity activity, DataObserver dataObserver, boolean isProgress, JSONObject jsonObject, String url) {
        try {
            // The try covers only starting the request; exceptions thrown later inside the
            // callbacks are not caught here.
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // RestClient must deliver a CountrySerializer for STATE_LIST. The response
                    // replaces the whole shared instance, including its country list.
                    setCountrySerializer((CountrySerializer) response);
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String message, int code, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, message);
                }
            }, RequestCode.STATE_LIST, isProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each entry belongs to an enclosing CountrySerializer. isSelected
     * is its only settable field and marks a chosen state.
     */
    public class StateList implements Serializable {

        private boolean isSelected;
        private int stateId;
        private int countryId;
        private String stateName;

        /**
         * Entries that are never filled keep zero ids, an empty name and no selection.
         */
        public StateList() {
            isSelected = false;
            stateId = 0;
            countryId = 0;
            stateName = "";
        }

        public int getStateId() {
            return stateId;
        }

        public int getCountryId() {
            return countryId;
        }

        public String getStateName() {
            return stateName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public void callCityListAPI(Activity activity, DataObserver dataObserver, boolean isProgress, JSONObject jsonObject, String url) {
        try {
            RestClient.getInstance().post(activity, Request.Method.POST, url, jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // Same replacement as for states, under CITY_LIST. A city response also
                    // overwrites the shared state list with whatever that response holds.
                    setCountrySerializer((CountrySerializer) response);
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String message, int code, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, message);
                }
            }, RequestCode.CITY_LIST, isProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * City entry linked to its state through stateId, the way StateList links to a country through
     * countryId.
     */
    public class CityList implements Serializable {

        private boolean isSelected;
        private int cityId;
        private int stateId;
        private String cityName;

        public CityList() {
            isSelected = false;
            cityId = 0;
            stateId = 0;
            cityName = "";
        }

        public int getStateId() {
            return stateId;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Country entry; ISDCode is stored as a string alongside the country code, and both default to
     * empty.
     */
    public class CountryList implements Serializable {

        private boolean isSelected;
        private int countryId;
        private String countryName;
        private String countryCode;
        private String ISDCode;

        public CountryList() {
            isSelected = false;
            countryId = 0;
            countryName = "";
            countryCode = "";
            ISDCode = "";
        }

        public int getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getISDCode() {
            return ISDCode;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}

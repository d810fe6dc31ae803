/*
 * Turns the JSON text of a successful response into the object handed to the RequestListener,
 * choosing that form by request code.
 */
package com.elnetix.api;

import com.google.gson.Gson;
import com.elnetix.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class manages the response of every request in form of a model class
 *
 */
public class ResponseManager {

	/**
	 * Every response must carry a "result" object; if it does not, or the text is not JSON, the
	 * exception is printed and null is returned, which RestClient reports as a failed request.
	 */
	static <T> Object parse(RequestCode requestCode, String response, Gson gson) {
		Debug.trace("Response: " + response);
		try {
			JSONObject object = new JSONObject(response);
			JSONObject result = object.getJSONObject("result");

			switch (requestCode) {
			
			case CHECK_VERSION:
			case LOGIN:
			case REGISTER:
			case UPDATE_PROFILE:
			case UPDATE_DRIVER_DOCUMENT:
			case ORDER_LIST:
			case ORDER_DETAILS:
			case FAQ_LIST:
			case CMS_CONTENT:
			case COUNTRY_LIST:
			case STATE_LIST:
			case CITY_LIST:
			case LANGUAGE_LIST:
			case NOTIFICATION_LIST:
			case REVIEW_LIST:
			case REVIEW_DETAILS:
			case CHAT_USER_LIST:
			case GROCERY_ORDER_LIST:
			case GROCERY_ORDER_DETAILS:
				// For example, LOGIN maps "result" onto a CustomerDetailsSerializer.
				return gson.fromJson(result.toString(), requestCode.getLocalClass());
			case CHAT:
			case SEND_CHAT:
				// Chat codes get the "result" object re-serialized as a string.
				return result.toString();
			default:
				// Other requests get the raw response back
				return response;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

}

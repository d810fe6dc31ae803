package com.elnetix.api;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.elnetix.BuildConfig;
import com.elnetix.MyApplication;
import com.elnetix.R;
import com.elnetix.activities.HomEatsActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.utils.Debug;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles all web-service related works such as<br>
 * Request data, Receive response, Parse response, Provide response callbacks through interface {@link RequestListener} etc.
 * 
 */
public class RestClient {
	private static final String TAG = "RestClient";
	private static RestClient instance;
	private static final Gson gson;

	// Creating new Gson data parser
	static {
		// Only fromJson is called with this instance here, so the null and pretty-printing options
		// do not change parsing.
		gson = new GsonBuilder().enableComplexMapKeySerialization()
				.serializeNulls().setPrettyPrinting().create();
	}

	private RestClient() {
	}

	/**
	 * Creates new instance of the class if not exists otherwise returns the old
	 * instance
	 */
	public static RestClient getInstance() {
		if (instance == null) {
			instance = new RestClient();
		}
		return instance;
	}

	/**
	 * This method communicates with web-service to get required data
	 * 
	 * @param context
	 *            Nullable. Can be used for displaying progressbar, alert boxes
	 *            and localized error strings
	 * @param method
	 *            Volley request method, GET or POST
	 * @param relativeUrl
	 *            web-service url
	 * @param params
	 *            Required. Parameters and their values required by web-service.
	 * @param responseHandler
	 *            Required. Interface to handle success/error response
	 * @param requestCode
	 *            Required. Identify your request uniquely for response
	 * @param isDialogRequired
	 *            Flag to display/hide progressbar while communicating to
	 *            web-service
	 */
	public void post(final Context context, int method,
			final String relativeUrl, final JSONObject params,
			final RequestListener responseHandler,
			final RequestCode requestCode, final Boolean isDialogRequired) {
		Log.e(TAG, "requestUrl:: " + relativeUrl);
		// When offline, no request is sent and responseHandler receives no callback at all. Only
		// isApiCalling is reset and an alert may be shown.
		if (Utils.checkInternetConnection()) {

			try {
				// Mutates the caller's params, so params must not be null. The language defaults
				// to 1 when no preference is stored.
				params.put("languageId",
						PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE,1));
				Debug.trace(TAG + " " + getAbsoluteUrl(relativeUrl) + " "
						+ params.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// isDialogRequired is a Boolean, so unboxing a null value throws here.
			if (isDialogRequired) {
				CustomDialog.getInstance().showProgressBar(context);
			}
			// Full URLs are used as given; anything else is appended to the base path.
			String requestUrl = URLUtil.isNetworkUrl(relativeUrl) ? relativeUrl
					: getAbsoluteUrl(relativeUrl);
			JsonObjectRequest request = new JsonObjectRequest(method,
					requestUrl, params, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							verifyResponse(response.toString(), requestCode,
									new IListener() {

										@Override
										public void onProcessCompleted(
												Object result) {
											Log.e(TAG, "onProcessCompleted:: "
													+ result.toString());
											if (responseHandler != null) {
												responseHandler
														.onRequestComplete(
																requestCode,
																result);
											}
										}

										@Override
										public void onOtherError(
												String errorMessage, int status) {
											if (context != null
													&& isDialogRequired
													&& CustomDialog
															.getInstance()
															.isDialogShowing()) {
												CustomDialog.getInstance()
														.hide();
											}

											if (responseHandler != null) {

												// When the status message is missing or empty, the
												// message is taken from the "result" field inside "d",
												// but only if a context was given.
												if (errorMessage == null || errorMessage
														.equalsIgnoreCase("")) {
													errorMessage = "";
													try {
														// "d" holds the payload as a JSON string, not an
														// object, so it is read as text and parsed again.
														if ((context != null)&&(response.has("d"))) {
															String json = response
																	.getString("d");
															JSONObject errobj = new JSONObject(
																	json);
															errorMessage = errobj
																	.getString("result");
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}

												Log.e(TAG, "errorMessage:: "
														+ errorMessage);
												responseHandler
														.onRequestError(
																errorMessage,
																status,
																requestCode);
											}
										}

										@Override
										public void onHideProgressDialog() {
											if (context != null
													&& isDialogRequired
													&& CustomDialog
															.getInstance()
															.isDialogShowing()) {
												CustomDialog.getInstance()
														.hide();
											}

										}
									});
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {

							error.printStackTrace();

							if (context != null && isDialogRequired
									&& CustomDialog.getInstance().isDialogShowing()) {
								CustomDialog.getInstance().hide();
							}
							String errorMessage = null;

							// Without a context no localized string can be loaded, so errorMessage
							// stays null.
							if (context != null) {
								if (error instanceof TimeoutError) {
									errorMessage = Utils
											.getAppKeyValue(
													context,
													R.string.errorMsgInternetSlow);
								} else if (error instanceof NoConnectionError) {
									errorMessage = Utils
											.getAppKeyValue(
													context,
													R.string.errorMsgInternetConnUnavailable);
								} else {
									errorMessage = Utils
											.getAppKeyValue(context,
													R.string.errorMsgRequestError);
								}
							}
							Log.e(TAG, "errorMessage:: " + errorMessage);
							// Transport errors always report STATUS_FAIL, whatever the Volley
							// error type.
							responseHandler.onRequestError(errorMessage,
									ResponseStatus.STATUS_FAIL, requestCode);
						}
					}) {
				@Override
				public Map<String, String> getHeaders() {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put(ApiList.KEY_CONTENT,
							ApiList.KEY_CONTENT_TYPE);
					// NO_WRAP keeps the Base64 text on one line. Default Base64 output ends with a
					// newline, which a header value cannot hold.
					headers.put(ApiList.KEY_AUTHENTICATE, Base64.encodeToString(
							Utils.getKeyHash().getBytes(), Base64.NO_WRAP));
					Debug.trace(TAG + " " + headers);
					return headers;
				}
			};
			// The timeout is applied before queuing. requestCode.name() is passed with the
			// request, so renaming a constant changes that value.
			MyApplication.getInstance().setRequestTimeout(request);
			MyApplication.getInstance().addToRequestQueue(requestCode.name(),
					request);
		} else {
			HomEatsActivity.isApiCalling = false;
			// An alert is shown only when a context is given, and never for
			// UPDATE_DRIVER_LOCATION.
			if (context != null
					&& (requestCode != RequestCode.UPDATE_DRIVER_LOCATION)) {
				CustomDialog.getInstance().showAlert(context,
						Utils.getAppKeyValue(context,
								R.string.errorMsgInternetConnUnavailable), "",
						Utils.getAppKeyValue(context, R.string.lblOk));
			}
		}
	}

	private String getAbsoluteUrl(String relativeUrl) {
		return BuildConfig.SERVER_URL + relativeUrl;
	}

	/**
	 * Verifies whether the response is success or failure, reads its status
	 * and passes it to processSuccess or processError. It also hides the
	 * progressbar through the listener
	 * 
	 * @param response
	 * @param requestCode
	 * @param listener
	 */
	private static void verifyResponse(String response,
			final RequestCode requestCode, final IListener listener) {
		// Parse failures are printed and reported to the listener as a failed request, which also
		// hides the progress dialog.
		if (listener != null) {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				// The payload may arrive wrapped as a JSON string under "d". Unwrapping it first
				// means status and result are read from the inner object in both cases.
				if (jsonResponse.has("d")) {
					String json = jsonResponse.getString("d");
					jsonResponse = new JSONObject(json);
				}

				ResponseStatus status = gson.fromJson(
						jsonResponse.toString(),
						ResponseStatus.class);
				// The dialog is hidden on both branches before any result or error callback runs.
				if (status.isSuccess()) {
					listener.onHideProgressDialog();
					processSuccess(jsonResponse.toString(), status,
							requestCode, listener);
				} 
				else {
                   listener.onHideProgressDialog();
					processError( status, listener);
				}
			} catch (JsonSyntaxException | JSONException e) {
				e.printStackTrace();
				listener.onOtherError(Utils.getAppKeyValue(MyApplication.getInstance(),
						R.string.errorMsgRequestError), ResponseStatus.STATUS_FAIL);
			}

		}
	}

	/**
	 * This method creates a model class object of success response and execute
	 * the call back to web-service methods for further process according to
	 * requested module
	 * 
	 * @param response
	 *            JSON response
	 * @param requestCode
	 *            Unique code of requested module
	 * @param listener
	 *            Interface implemented in web-service method to get the success
	 *            response
	 */
	private static <T> void processSuccess(String response, ResponseStatus status,
			final RequestCode requestCode, final IListener listener) {
		if (listener != null) {
			Object result;
      
			// A code whose class is named ResponseStatus gets the status itself. The instanceof
			// branch below then routes it to onOtherError even though the status is success.
			if (requestCode.getLocalClass()!=null && requestCode.getLocalClass().getSimpleName().equalsIgnoreCase("ResponseStatus")){
				result=status;
				
			}
			else{
				// Receives the unwrapped payload, so parse never sees the "d" wrapper.
				result = ResponseManager.parse(requestCode, response, gson);
			}
			if (result == null) {
				// The response could not be parsed: reported as a failed request
				listener.onOtherError(Utils.getAppKeyValue(MyApplication.getInstance(),
						R.string.errorMsgRequestError), ResponseStatus.STATUS_FAIL);
			} else if (result instanceof ResponseStatus) {
				// Back to the caller
				listener.onOtherError(status.getMessage(), status.getStatus());
			} else {
				listener.onProcessCompleted(result);
			}
		}
	}

	/**
	 * This method executes the failure response call back immediately
	 * 
	 * @param status
	 *            Status parsed from the response
	 * @param listener
	 *            Interface implemented in web-service method to get the failure
	 *            response
	 */
	private static void processError(ResponseStatus status,final IListener listener) {
		if (listener != null) {
			// Message and status come straight from the response. The message may be empty, and
			// RestClient.post then looks for a fallback.
			listener.onOtherError(status.getMessage(), status.getStatus());
		}
	}

	/**
	 * Internal callbacks for hiding the progress dialog and delivering
	 * the parsed result or the error
	 * 
	 */
	private static interface IListener {

		/**
		 * Called before onProcessCompleted or onOtherError from verifyResponse, except when the
		 * response cannot be parsed; onOtherError then hides the dialog itself.
		 */
		public void onHideProgressDialog();

		public void onProcessCompleted(Object result);

		public void onOtherError(String errorMessage, int status);

	}
}

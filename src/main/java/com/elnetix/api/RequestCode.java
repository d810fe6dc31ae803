/*
 * Enumerates every request the client can send and pairs each with the class its response should
 * become. RestClient.post tags each queued request with the constant's name and hands the constant
 * back to the RequestListener. ResponseManager.parse reads getLocalClass to build a model with
 * Gson, but only for the constants its switch lists; all other constants get the "result" text or
 * the whole response string instead.
 */
package com.elnetix.api;

import com.elnetix.serializers.CountrySerializer;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.FaqsSerializer;
import com.elnetix.serializers.GroceryOrderDetailsSerializer;
import com.elnetix.serializers.IziycoPaymentSettlementSerializer;
import com.elnetix.serializers.LanguageSerializer;
import com.elnetix.serializers.OrderDetailsSerializer;
import com.elnetix.serializers.OrderSerializer;
import com.elnetix.serializers.ReviewSerializer;
import com.elnetix.serializers.SubmerchantSerializer;
import com.elnetix.serializers.VersionSerializer;
import com.elnetix.serializers.chat.ChatUserSerializer;
import com.elnetix.serializers.notification.NotificationSerializer;

/**
 * This class contains list of all possible requests and their response classes
 */
public enum RequestCode {

	/**
	 * Constants bound to String.class expect no model; CHANGE_PASSWORD, for example, falls into
	 * the default branch of ResponseManager.parse, so its listener receives the full response JSON
	 * as text.
	 */
	FORGOT_PASSWORD(String.class), CHANGE_PASSWORD(String.class), CHANGE_ORDER_STATUS(
			String.class), SEND_FEEDBACK(String.class), SEND_CONTACT_US(
					String.class), UPDATE_DRIVER_STATUS(String.class), CHECK_VERSION(
							VersionSerializer.class),
	//CUSTOMER MODULE REQUESTS
	LOGIN(CustomerDetailsSerializer.class), REGISTER(
			CustomerDetailsSerializer.class), UPDATE_PROFILE(
					CustomerDetailsSerializer.class), UPDATE_DRIVER_DOCUMENT(
							CustomerDetailsSerializer.class), ORDER_LIST(
									OrderSerializer.class), GROCERY_ORDER_LIST(
									OrderSerializer.class), ORDER_DETAILS(
									OrderDetailsSerializer.class), GROCERY_ORDER_DETAILS(
									GroceryOrderDetailsSerializer.class), FAQ_LIST(
											FaqsSerializer.class), CMS_CONTENT(
													FaqsSerializer.class), COUNTRY_LIST(
															CountrySerializer.class), STATE_LIST(
																	CountrySerializer.class), CITY_LIST(
																			CountrySerializer.class), LANGUAGE_LIST(
																					LanguageSerializer.class), NOTIFICATION_LIST(
																							NotificationSerializer.class), NOTIFICATION_READ(
																									String.class), NOTIFICATION_DELETE(
																											String.class), REVIEW_LIST(
																													ReviewSerializer.class), SUBMERCHANT_DETAIL(
																															SubmerchantSerializer.class), 
																															/**
																															 * Like SUBMERCHANT_DETAIL, this code is not listed
																															 * in ResponseManager.parse, so it reaches the
																															 * listener as the raw response string rather than a
																															 * SubmerchantSerializer.
																															 */
																															UPDATE_SUBMERCHANT_DETAIL(
																															SubmerchantSerializer.class), 
																															CREATE_SUBMERCHANT_DETAIL(
																															SubmerchantSerializer.class),
																															/**
																															 * Settlement and balance codes are also absent from
																															 * the parse switch and get the raw response string.
																															 */
																															IZIYCO_PAYMENT_SETTLEMENT(
																															IziycoPaymentSettlementSerializer.class),
																															DRIVER_TOTAL_BALANCE(
																															IziycoPaymentSettlementSerializer.class),UPDATE_PAYMENT_ITEM(
																																	OrderDetailsSerializer.class), IYZICO_APPROVE_ORDER(
																																			OrderDetailsSerializer.class), REVIEW_DETAILS(
																																					ReviewSerializer.class), REVIEW_READ(
																																							String.class),
																																							WEB_VIEW_RETRY(String.class),
						/**
						 * RestClient.post shows no offline alert for this code, though it still
						 * skips the request when there is no connection.
						 */
						UPDATE_DRIVER_LOCATION(
								String.class), VERIFY_OTP(String.class), SEND_PHONE(String.class), RESEND_OTP(
										String.class), LOGOUT(String.class),
	//CHAT REQUEST
	CHAT_USER_LIST(ChatUserSerializer.class), CHAT(
			String.class), UPDATE_CHAT_IMAGE(String.class), SEND_CHAT(
					String.class);

	/**
	 * Target type for Gson, fixed per constant when it is declared.
	 */
	private Class<?> localClass;

	RequestCode(Class<?> clazz) {
		localClass = clazz;

	}

	/**
	 * Read by ResponseManager.parse for deserialization and by RestClient.processSuccess, which
	 * compares its simple name.
	 */
	public Class<?> getLocalClass() {
		return localClass;
	}


}

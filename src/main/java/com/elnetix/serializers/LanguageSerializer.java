/*
 * Fetches the list of available languages and keeps the result in two places: a static instance
 * and a JSON copy in preferences. RestClient hands back the response, which is cast to
 * LanguageSerializer. setLanguageList stores it and writes its list under
 * PrefHelper.KEY_LANGUAGE_LIST, and only then is the observer's OnSuccess called, so the stored
 * data is in place before callers react.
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

public class LanguageSerializer implements Serializable {

	/**
	 * One language entry; isSelected is the only field with a setter, and every other value stays
	 * at its default unless filled by deserialization.
	 */
	public static class LanguageList implements Serializable{

		private int languageId;
		private String languageName;
		private String languageCode;
		private String defaultLanguage;
		private String cultureInfo;
		private String textDirection;
		private boolean isSelected;

		public LanguageList(){
			  this.languageId=0;
			  this.languageName="";
			  this.languageCode="";
			  this.defaultLanguage="";
			  this.cultureInfo="";
			  this.textDirection="";
			  this.isSelected = false;

		}

		public boolean isSelected() {
			return isSelected;
		}
		public void setSelected(boolean selected) {
			isSelected = selected;
		}

		public int getLanguageId() {
			return languageId;
		}
		public String getLanguageName() {
			return languageName;
		}
		public String getLanguageCode() {
			return languageCode;
		}
		public String getDefaultLanguage() {
			return defaultLanguage;
		}
		public String getCultureInfo() {
			return cultureInfo;
		}
		public String getTextDirection() {
			return textDirection;
		}

	}

	private static LanguageSerializer languageSerializer;
	private List<LanguageList> languageList;

	public LanguageSerializer(){
		languageList = new ArrayList<>();
	}
	/**
	 * Works on the argument, not on this instance. The static slot is set before the Gson write,
	 * so if the write throws, memory and preferences disagree.
	 */
	public void setLanguageList(LanguageSerializer languageSerializer){
		try {
			setLanguageSerializer(languageSerializer);
			PrefHelper.getInstance().setString(PrefHelper.KEY_LANGUAGE_LIST, new Gson().toJson(languageSerializer.languageList));
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private static void setLanguageSerializer(LanguageSerializer languageSerializer){
		LanguageSerializer.languageSerializer = languageSerializer;
	}

	public void callLanguageListApi(final Activity context, final DataObserver dataObserver, boolean isProgress, JSONObject jsonObject, String call){
		try{
			RestClient.getInstance().post(context, Request.Method.POST, call, jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					// A response of any other type throws ClassCastException here, before the
					// observer is told anything.
					setLanguageList((LanguageSerializer)response);
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String message, int code, RequestCode requestCode) {
					dataObserver.OnFailure(requestCode, message);
				}
			}, RequestCode.LANGUAGE_LIST, isProgress);
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}
}

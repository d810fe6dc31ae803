package com.elnetix.api;

/**
 * Interface to receive response callbacks from parser to corresponding requested module
 *
 */
public interface RequestListener {

	/**
	 * The type of result depends on tag; see ResponseManager.parse.
	 */
	public void onRequestComplete(RequestCode tag, Object result);

	public void onRequestError(String errorMessage, int status,
			RequestCode tag);

}

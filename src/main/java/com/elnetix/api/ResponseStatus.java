/*
 * Holds the status code and message Gson reads from each response; RestClient calls isSuccess to
 * choose success or error handling.
 */
package com.elnetix.api;

/**
 * This is a model class for response status of every request
 *
 */
public class ResponseStatus {

	/**
	 * Only 1 counts as success; any other value, including 0 when the field is absent, goes to
	 * error handling.
	 */
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_FAIL = 2;
	public static final int STATUS_ERROR = 3;
	public static final int STATUS_INVALID = 4;

	private String message;
	private int status;

	String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	boolean isSuccess() {
		return status == STATUS_SUCCESS;
	}

	boolean isFail() {
		return status == STATUS_FAIL;
	}

	boolean isError() {
		return status == STATUS_ERROR;
	}

	boolean isInvalid() {
		return status == STATUS_INVALID;
	}

}

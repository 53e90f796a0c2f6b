/*
 * A checked exception holding an integer code and any error payload, with the payload readable as
 * text.
 */
package com.syrerex.day.note.util;

public class OkHttpException extends Exception {
	public int errorCode;
	public Object errorMsg;

	public OkHttpException(int ecode, Object emsg) {
		this.errorCode = ecode;
		this.errorMsg = emsg;
	}

	public String getErrorMsg() {
		// A null payload gives an empty string rather than "null".
		return errorMsg == null ? "" : errorMsg.toString();
	}


	@Override
	public String toString() {
		return "OkHttpException{" +
				"errorCode=" + errorCode +
				", errorMsg=" + errorMsg +
				'}';
	}

}

/*
 * Holds one server reply; isSuccess is true only when status is exactly the text "0".
 */
package com.zalvolin.android.http;

public class BaseResp {
	public String status;
	public String data;

	public boolean isSuccess() {
		return "0".equals(status);
	}

	public String getStatus() {
		return status;
	}

	public String getData() {
		return data;
	}
}

/*
 * Converts strings to and from Base64 text over UTF-8 bytes, using NO_WRAP so the encoded text has
 * no line breaks.
 */
package com.renvenix.diagnose.Common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
	public static String encrypt(String value) {
		// Null input or an encoding failure yields the empty string, never null.
		String result = "";
		if (value != null) {
			try {
				result = new String(
						Base64.encode(value.getBytes("utf-8"), Base64.NO_WRAP),
						"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String decrypt(String value) {
		String result = "";
		if (value != null) {
			try {
				result = new String(Base64.decode(value, Base64.NO_WRAP),
						"utf-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return result;

	}
}

/*
 * Stand-in for the outside library class com.techcenter.util.DateTimeUtil, which can't be had
 * here. It holds only the member this project calls.
 */
package com.techcenter.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
	/**
	 * The current local time formatted with a SimpleDateFormat pattern.
	 */
	public static String getCurrDateTimeString(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}

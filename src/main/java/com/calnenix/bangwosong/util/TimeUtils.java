/*
 * Converts seconds to milliseconds by appending three zeros to the decimal text, e.g. 5 gives
 * 5000.
 */
package com.calnenix.bangwosong.util;

public class TimeUtils {
	
	public static long toMillis(int second) {
		return Long.parseLong(second + "000");
	}
	
}

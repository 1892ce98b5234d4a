/*
 * Rounds and formats numbers for display, including distances given in meters.
 */
package com.calnenix.bangwosong.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

	/**
	 * 四舍五入保留一位小数
	 */
	public static double round(double value) {
		// Going through Double.toString keeps the decimal text, so 0.15 rounds half-up to 0.2
		// instead of 0.1.
		return round(Double.toString(value), 1, BigDecimal.ROUND_HALF_UP);
	}

	public static double round(String value, int scale, int roundingMode) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal decimal = new BigDecimal(value);
		BigDecimal rounded = decimal.setScale(scale, roundingMode);
		return rounded.doubleValue();
	}
	
	
	public static String formatDistance(double distance) {
		// Above 10000 km a cap is shown; above 1 km, one-decimal km, e.g. 1550.0 gives "1.6km";
		// otherwise truncated meters, e.g. 999.9 gives "999m".
		if (distance > 10000 * 1000.0)
			return "9999+km";

		if (distance > 1000.0)
			return round(distance / 1000.0) + "km";
		else
			return (int) distance + "m";
	}
	
	public static String formatOneDecimal(double num){
		return (new DecimalFormat("0.0")).format(num);
	}
	
}

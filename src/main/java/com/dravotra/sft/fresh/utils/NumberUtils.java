/*
 * Stateless numeric helpers: half-up rounding of floats, strings of random digits, and lenient
 * parsing of a bracketed integer list.
 */
package com.dravotra.sft.fresh.utils;

import java.math.BigDecimal;

public class NumberUtils {

	/**
	 * Rounds half up to the given number of decimal places.
	 */
	public static float round(float value, int scale){
		// The float is widened to its exact binary value before rounding: 0.125f at scale 2 gives
		// 0.13, but a float stored just below a .5 boundary rounds down.
		return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
	public static String generateRandomDigits(int length){
		String pwd = "";
		for (int i = 0; i < length; i++) {
			// Each pass appends one digit from 0 to 9, so leading zeros are kept; a length of 0 or
			// less yields "".
			pwd += (int)(Math.random()*10);
		}
		
		return pwd;
		
	}
	
	/**
	 * Removes every bracket and splits on commas. "[1, x,3]" gives [1, 0, 3] because bad entries
	 * stay 0, and "[]" gives [0]. Text without outer brackets, or null, gives an empty array.
	 */
	public static Integer[] parseIntArray(String content){
		boolean flag = true;
		Integer[] options = new Integer[]{};
		try {
			if( content.toString().startsWith("[") && content.toString().endsWith("]") ){
				String rawOption = content.replace("[", "");
				rawOption = rawOption.replace("]", "");
				String optionArr[] = rawOption.split(",");
				if (optionArr == null){
					flag = false;
				}
				else{
					options = new Integer[optionArr.length];
					for (int i = 0; i < optionArr.length; i++) {
						options[i] = 0;
						try{
							options[i] = Integer.valueOf(optionArr[i].trim());
						}catch(Exception e){
						}
						
					}
				}
				
			}else {
				flag = false;
			}
		} catch (Exception e) {
			flag = false;
		}
		if (!flag) {
			options = new Integer[]{};
		}
				
		return options;
	}
}

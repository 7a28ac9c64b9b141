/*
 * Static string helpers; DeviceUtils uses isEmpty to decide whether a cached device id exists.
 */
package com.dravotra.sft.fresh.utils;

import java.util.List;

public class StringUtils {

	public static String removeSpaces(String content) {
		try {
			// The pattern matches only the space character, so tabs and newlines remain; null
			// input is caught and returned as null.
			content = content.replaceAll(" ", "");

		} catch (Exception e) {
			e.printStackTrace();

		}
		return content;
	}

	/**
	 * 按首字母 A~Z 顺序排序,并拼接字符串
	 */
	public static String sortAndJoin(List data) {
		// Sorts the caller's list in place by String.compareTo, so uppercase comes first: ["b",
		// "a", "B"] becomes "Bab". A non-String element is caught and "" is returned.
		try {
			for (int i = 0; i < data.size(); i++) {
				for (int j = i; j < data.size(); j++) {
					if (((String) data.get(i)).compareTo((String) data.get(j)) > 0) {
						String temp = (String) data.get(i);
						data.set(i, data.get(j));
						data.set(j, temp);
					}
				}
			}

			StringBuffer joinString = new StringBuffer();
			for (int i = 0; i < data.size(); i++) {
				joinString.append((String) data.get(i));
			}

			return joinString.toString();
		} catch (Exception e) {

			e.printStackTrace();
		}

		return "";
	}
	
	public static boolean isEmpty(CharSequence str) {
		// Text that reads "null" in any case after trimming, such as " NULL ", also counts as
		// empty; all-blank text such as "  " does not.
		return null == str || str.length() == 0 || str.toString().toLowerCase().trim().equals("null");
	}
}

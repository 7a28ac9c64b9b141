package com.dravotra.sft.fresh.utils;

import java.nio.charset.Charset;

/**
 * Reads the ids of view:// links (view://article?id=, view://product?id=). A link carries the id's
 * UTF-8 bytes, each XORed with the next byte of a key (repeated), as lowercase hex: key one for
 * articles, key two for products. The stub server writes its links the same way.
 */
public class CipherUtils {

	static final String KEY_ONE = "article";
	static final String KEY_TWO = "product";

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** Article id of a view://article link. */
	public static String cipherWithKeyOne(String hex) {
		return decipher(hex, KEY_ONE);
	}

	/** Product id of a view://product link. */
	public static String cipherWithKeyTwo(String hex) {
		return decipher(hex, KEY_TWO);
	}

	private static String decipher(String hex, String key) {
		byte[] k = key.getBytes(UTF8);
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16) ^ k[i % k.length]);
		}
		return new String(b, UTF8);
	}
}

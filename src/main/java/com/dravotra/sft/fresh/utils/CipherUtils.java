package com.dravotra.sft.fresh.utils;

/**
 * The id encoding of view:// deep links (view://article?id=, view://product?id=). Each digit or
 * lower-case letter c at alphabet index i becomes the one at (key - i) mod 36; other characters
 * stay. Applying a cipher twice gives the id back, so the same call encodes (the server's links)
 * and decodes (the app). Articles use key one, products key two.
 */
public class CipherUtils {

	private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz";

	private static final int KEY_ONE = 17;

	private static final int KEY_TWO = 29;

	public static String cipherWithKeyOne(String text) {
		return cipher(text, KEY_ONE);
	}

	public static String cipherWithKeyTwo(String text) {
		return cipher(text, KEY_TWO);
	}

	private static String cipher(String text, int key) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int index = ALPHABET.indexOf(c);
			out.append(index < 0 ? c : ALPHABET.charAt(((key - index) % 36 + 36) % 36));
		}
		return out.toString();
	}
}

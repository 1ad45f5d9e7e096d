package com.braviria.techiapplib.util;

import java.security.SecureRandom;
import java.util.Random;

public class GenerateRandomString {

	public static final String DATA = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static Random RANDOM = new SecureRandom();

	/**
	 * Generate a session id of the given length.
	 * 
	 * @param length
	 *            The length of the session id.
	 */
	public static String generateRandomSession(int length) {
		StringBuilder str;
		// Generate the session id
		str = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			str.append(DATA.charAt(RANDOM.nextInt(DATA.length())));
		}

		return str.toString();
	}

}

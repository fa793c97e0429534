package com.calvelio.caverunmowgli;

import java.security.GeneralSecurityException;

/**
 * Decoder of the Parse keys that Application holds. The keys stay hidden: decrypt always refuses,
 * and Application logs that and goes on without Parse.
 */
public class Encrypt {

	public static String decrypt(String key, String encrypted) throws GeneralSecurityException {
		throw new GeneralSecurityException("the Parse keys stay hidden");
	}
}

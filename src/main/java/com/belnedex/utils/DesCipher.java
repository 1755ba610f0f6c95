/*
 * Wraps JCA DES encryption with a key built once from raw bytes; encrypt and decrypt return null
 * instead of throwing on any failure.
 */
package com.belnedex.utils;

import android.util.Log;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
	private Key key;

	public DesCipher(byte[] key) {
		try {
			DESKeySpec dks = new DESKeySpec(key);
			// DESKeySpec needs at least 8 key bytes; on a shorter or null array the error is
			// logged and key stays null, so every later call returns null.
			this.key = SecretKeyFactory.getInstance("DES").generateSecret(dks);
		} catch (Exception e) {
			Log.e(DesCipher.class.getName(), "DES KeyGenerator error!", e);
		}
	}

	public final byte[] encrypt(byte[] data) {
		try {
			byte[] temp = null;
			try {
				Cipher cipher = Cipher.getInstance("DES");
				// Mode 1 is Cipher.ENCRYPT_MODE; decrypt passes 2, which is DECRYPT_MODE.
				cipher.init(1, this.key);
				temp = cipher.doFinal(data);
			} catch (Exception e) {
				Log.e(DesCipher.class.getName(), "DES encrypt error!", e);
			}
			return temp;
		} finally {
		}
	}

	public final byte[] decrypt(byte[] data) {
		try {
			byte[] temp = null;
			try {
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(2, this.key);
				temp = cipher.doFinal(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return temp;
		} finally {
		}
	}
}

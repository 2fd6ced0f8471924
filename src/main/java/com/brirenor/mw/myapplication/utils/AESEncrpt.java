/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and carries the ciphertext
 * as an uppercase hex string. Encrypt runs the cipher and hands the bytes to parseByte2HexStr.
 * Decrypt first turns the hex back into bytes with parseHexStr2Byte, then runs the cipher. Both
 * require a 16-character key and report every failure by returning null.
 */
package com.brirenor.mw.myapplication.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrpt {
	// AES密钥
	public static String AESE_KEY = "YOUR_AES_KEY_16B";

	/**
	 * 解密
	 * 
	 * @param encryptedValue 密文
	 * @return
	 */
	public static String Decrypt(String encryptedValue,//
			String password) {
		try {
			if (password == null) {
				System.out.print("Key为空null");
				return null;
			}
			// 判断Key是否为16位
			if (password.length() != 16) {
				System.out.print("Key长度不是16位");
				return null;
			}
			// A key whose bytes are not a valid AES key length makes init throw, and the outer
			// catch then returns null.
			byte[] raw = (password).getBytes("UTF-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Encrypt builds the same IV, and decryption needs it to recover the first block
			// correctly.
			IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			byte[] encrypted1 = parseHexStr2Byte(encryptedValue);

			try {
				// A wrong key or altered ciphertext usually fails the padding check here, so the
				// method yields null.
				byte[] original = cipher.doFinal(encrypted1);
				String originalString = new String(original);
				return originalString;
			} catch (Exception e) {
				System.out.println(e.toString());
				return null;
			}
		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * 加密
	 * 
	 * @param sSrc 明文
	 * @return
	 */
	public static String Encrypt(String sSrc,//
			String password) {

		try {
			if (password == null) {
				System.out.print("Key为空null");
				return null;
			}
			// 判断Key是否为16位
			if (password.length() != 16) {
				System.out.print("Key长度不是16位");
				return null;
			}
			byte[] raw = password.getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
			byte[] encrypted = cipher.doFinal(sSrc.getBytes());
			return parseByte2HexStr(encrypted);
		} catch (Exception ex) {
			System.out.println(ex.toString());
			return null;
		}
	}

	public static String parseByte2HexStr(byte buf[]) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Masking with 0xFF turns negative bytes positive: byte -1 becomes "ff", and byte 10
			// becomes "a", which is padded below to "0A".
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static byte[] parseHexStr2Byte(String hexStr) {
		if (hexStr.length() < 1)
			return null;
		// An odd-length string drops its last character: "ABC" yields one byte, 0xAB.
		byte[] result = new byte[hexStr.length() / 2];
		for (int i = 0; i < hexStr.length() / 2; i++) {
			int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
			// "FF" gives 15*16+15 = 255, which the cast stores as -1. A non-hex character makes
			// parseInt throw.
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}

}

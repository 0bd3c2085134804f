/*
 * Wraps single DES encryption and decryption with a key built from a string's bytes, using the
 * "DES" transformation and so the provider's default mode and padding. The encrypt side reports
 * failure by returning null, while the decrypt side throws.
 */
package com.renvenix.diagnose.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
	/**
	 * DES加密
	 * @param data
	 * @param key
	 * @return
	 */
	public static byte[] desCrypto(byte[] data, String key) {
		try {
			SecureRandom sr = new SecureRandom();
			// DESKeySpec needs at least 8 key bytes and uses only the first 8; getBytes uses the
			// platform default charset, so both sides must share it.
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
			return cipher.doFinal(data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Reached after any failure, such as a short key, so callers must check for null.
		return null;
	}
	/**
	 * 解密
	 * @param data
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[] decrypt(byte[] data, String key) throws Exception {
	    // 生成一个可信任的随机数源
	    SecureRandom sr = new SecureRandom();

	    // 从原始密钥数据创建DESKeySpec对象
	    DESKeySpec dks = new DESKeySpec(key.getBytes());

	    // 创建一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
	    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
	    SecretKey securekey = keyFactory.generateSecret(dks);

	    // Cipher对象实际完成解密操作
	    Cipher cipher = Cipher.getInstance("DES");

	    // 用密钥初始化Cipher对象
	    cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

	    // 正式执行解密操作
	    return cipher.doFinal(data);
	}
}

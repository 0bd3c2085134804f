/*
 * Hashes strings with MD5 and encrypts or decrypts them with DES, using lowercase hex text for the
 * digest and the ciphertext. encryptString and decryptString are inverses when they get the same
 * password, because both build the key the same way in createKey and use the same "DES" cipher.
 * toHexString and toByteArray convert between bytes and that hex text.
 */
package com.renvenix.golo3.tools;

import com.sun.crypto.provider.SunJCE;

import java.security.Key;
import java.security.MessageDigest;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 数字签名、加密。
 */
public class SignatureTool {
    /**
     * 使用MD5算法签名字符串
     * @param text 需要签名的字符串
     * @return 签名
     * @throws Exception
     */
    public static String signByMD5(String text) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // it.
        md5.update(text.getBytes());
        // MD5 gives 16 bytes, so the result is always 32 hex characters.
        return (toHexString(md5.digest()));
    }

    /**
     * 使用DES算法加密字符串
     * @param password  密钥
     * @param text 文本
     * @return 结果
     * @throws Exception
     */
    public static String encryptString(String password, String text) throws Exception { // 主要的加密函数
        String rst;
        // Security.addProvider returns -1 and adds nothing if a provider of that name is already
        // installed, so repeated calls do not stack copies.
        Security.addProvider(new SunJCE()); // 添加更多的加密方法
        Key key = createKey(password);
        // A bare "DES" uses the provider's default mode and padding, so decryptString must ask for
        // exactly the same name.
        Cipher cph = Cipher.getInstance("DES");
        cph.init(Cipher.ENCRYPT_MODE, key);
        byte[] ret = cph.doFinal(text.getBytes());
        rst = toHexString(ret);
        return rst;
    }

    /**
     * 使用DES算法解密字符串
     * @param password 密钥
     * @param cipherText 文本
     * @return 结果
     * @throws Exception
     */
    public static String decryptString(String password, String cipherText)
            throws Exception { // 主要的解密函数
        Security.addProvider(new SunJCE()); // 添加更多的加密方法
        Key key = createKey(password);
        Cipher decipher = Cipher.getInstance("DES");
        decipher.init(Cipher.DECRYPT_MODE, key);
        byte[] ret = decipher.doFinal(toByteArray(cipherText));
        return new String(ret);
    }

    private static Key createKey(String password) { // 根据一个字符串来创建一个可以进行加密的密钥对象
        // Only the first 8 bytes count: "abc" becomes a,b,c followed by five zero bytes, and
        // passwords that share their first 8 bytes give the same key.
        byte[] buf = password.getBytes();
        byte[] enc = new byte[8];
        for (int i = 0; i < buf.length && i < 8; i++) {
            enc[i] = buf[i];
        }
        SecretKeySpec sks = new SecretKeySpec(enc, "DES");
        return (Key) sks;
    }

    private static String toHexString(byte[] b) { // 把字节数组转为16进制字串
        char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f' };
        char[] c = new char[b.length * 2];
        int k = 0;
        for (int i = 0; i < b.length; i++) {
            // The byte is widened to int with its sign, and the mask keeps only the high nibble:
            // 0xAB (-85) gives 'a', then 'b'.
            c[k++] = hex[(b[i] >>> 4) & 0x0F];
            c[k++] = hex[b[i] & 0x0F];
        }
        return new String(c);
    }

    private static byte[] toByteArray(String hexString) { // 把16进制字串转化成字节数组
        byte[] byteArray = hexString.getBytes();
        // The input must have an even length; with an odd length the last two-byte slice runs past
        // the end and throws.
        byte[] ret = new byte[byteArray.length / 2];
        for (int i = 0; i < byteArray.length; i += 2) {
            String hex = new String(byteArray, i, 2);
            // parseInt gives 0..255, and the cast wraps it, e.g. "ff" becomes -1.
            ret[i / 2] = (byte) Integer.parseInt(hex, 16);
        }
        return ret;
    }
}

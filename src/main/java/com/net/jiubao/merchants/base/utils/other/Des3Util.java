/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using the key and
 * IV held in this class, and carries the ciphertext as Base64 text. encode and decode rebuild the
 * key and the cipher on every call, so they share no mutable state. decode only reverses text
 * produced with the same key, IV and encoding.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

  /*
  *
  3DES加密工具类
  */

public class Des3Util {


    //3des 加密级别：24
    private final static String secretKey = "YOUR_3DES_KEY_24_BYTES__";

    //向量
    private final static String iv = "IV_8BYTE";
    //加解密统一使用的编码方式
    private final static String encoding = "utf-8";


    /**
     * 3DES加密
     *
     * @param plainText 普通文本
     */
    public static String encode(String plainText) throws Exception {

        // DESedeKeySpec uses the first 24 bytes of the key and throws InvalidKeyException if there
        // are fewer. getBytes here uses the platform charset, unlike the plaintext, which uses the
        // stated encoding.
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        SecretKey key = keyFactory.generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        // The IV must be exactly 8 bytes, the DES block size, or init throws.
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);

        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));

        // Base64.DEFAULT inserts line breaks every 76 characters and adds a trailing newline.
        // Decoding with DEFAULT accepts them.
        return Base64.encodeToString(encryptData, Base64.DEFAULT);
    }

    /**
     * 3DES解密
     *
     * @param encryptText 加密文本
     */
    public static String decode(String encryptText) throws Exception {

        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes());

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        SecretKey key = keyFactory.generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());

        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

        // A wrong key, altered ciphertext or bad padding shows up as an exception from doFinal,
        // which the throws clause passes on to the caller.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));

        return new String(decryptData, encoding);
    }


}

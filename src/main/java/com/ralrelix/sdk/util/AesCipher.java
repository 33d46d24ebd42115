/*
 * Derives an AES key from a passphrase with PBKDF2 (HMAC-SHA1, 3 iterations, 128 bits) once at
 * construction and keeps it in key for every later call. encrypt puts a fresh random 16-byte IV in
 * front of the ciphertext, and decrypt splits that same layout apart again, so both sides need the
 * same passphrase and salt. The Base64 helpers use NO_WRAP, so the encoded text is a single line
 * with no newline characters.
 */
package com.ralrelix.sdk.util;

import android.util.Base64;

import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * One SecureRandom is shared by all instances and is used only to draw IVs.
     */
    public static SecureRandom random = new SecureRandom();
    public SecretKeySpec key;

    public AesCipher(String keyString) throws Exception {
        // Passes a fixed 8-byte salt, so every instance built from the same passphrase through
        // this constructor derives the same key.
        this(keyString, new byte[8]);
    }

    public AesCipher(String keyString, byte[] salt) throws Exception {
        this.key = deriveKey(keyString, salt);
    }

    public final SecretKeySpec deriveKey(String keyString, byte[] salt) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // The last argument is the key length in bits, which gives a 16-byte key for AES-128.
        KeySpec spec = new PBEKeySpec(keyString.toCharArray(), salt, 3, 128);
        SecretKey tmp = factory.generateSecret(spec);
        return new SecretKeySpec(tmp.getEncoded(), "AES");
    }

    public byte[] generateIv() {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    public final byte[] encrypt(byte[] message) throws Exception {
        byte[] iv = generateIv();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
        byte[] ciphertext = cipher.doFinal(message);
        // The output holds the 16 IV bytes first and the ciphertext after them, which is the
        // layout decrypt expects.
        byte[] result = new byte[iv.length + ciphertext.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);
        return result;
    }

    public final byte[] decrypt(byte[] cipherMessage) throws Exception {
        byte[] iv = new byte[16];
        // The first 16 bytes must be the IV written by encrypt; input shorter than 16 bytes makes
        // this copy throw before any decryption runs.
        System.arraycopy(cipherMessage, 0, iv, 0, 16);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        byte[] ciphertext = new byte[cipherMessage.length - iv.length];
        System.arraycopy(cipherMessage, 16, ciphertext, 0, ciphertext.length);
        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
        return cipher.doFinal(ciphertext);
    }

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }
}

package com.microblink.core;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESCrypt {
    public static final byte[] ZERO_IV = {
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00

    };

    /**
     * Decrypt string {@code base64EncodedString} using {@code password}.
     *
     * @param password string that was used as a key when encrypting text
     * @param base64EncodedString base64 encoded encrypted text
     * @return {@code base64EncodedString} decrypted using {@code password}
     * @throws GeneralSecurityException on crypto errors which can not be handled by this implementation
     */
    @NonNull
    public static String decrypt(@NonNull String password, @NonNull String base64EncodedString) throws GeneralSecurityException {
        try {
            SecretKeySpec key = toSecretKey(password);
            byte[] byteArray = Base64.decode(base64EncodedString, Base64.NO_WRAP);
            byte[] base64DecodedAfterDecryption = decrypt(key, ZERO_IV, byteArray);

            return new String(base64DecodedAfterDecryption, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * Encrypts {@code text} using {@code password}.
     *
     * @param password password used to encrypt text
     * @param text text to encrypt
     * @return encrypted string
     * @throws GeneralSecurityException on crypto errors which can not be handled by this implementation
     */
    @NonNull
    public static String encrypt(@NonNull String password, @NonNull String text) throws GeneralSecurityException {
        try {
            SecretKeySpec key = toSecretKey(password);
            byte[] textDataToEncrypt = text.getBytes("UTF-8");
            byte[] encodedTextData = encrypt(key, ZERO_IV, textDataToEncrypt);

            return Base64.encodeToString(encodedTextData, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * Encrypts {@code rawData} using {@code initializationVector} and secret {@code key}
     *
     * @param key secret key
     * @param initializationVector 16 byte initialization vector
     * @param rawData data to be encrypted
     * @return encrypted data in byte array
     * @throws GeneralSecurityException on crypto errors which can not be handled by this implementation
     */
    @NonNull
    public static byte[] encrypt(
            @NonNull SecretKeySpec key,
            @NonNull byte[] initializationVector,
            @NonNull byte[] rawData
    ) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        IvParameterSpec ivSpec = new IvParameterSpec(initializationVector);
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);

        return cipher.doFinal(rawData);
    }

    /**
     * Decrypts {@code encrypted} byte array using {@code initializationVector} and secret {@code key}
     *
     * @param key secret key
     * @param initializationVector 16 byte initialization vector
     * @param encrypted data to be decrypted
     * @return raw data
     * @throws GeneralSecurityException on crypto errors which can not be handled by this implementation
     */
    @NonNull
    public static byte[] decrypt(
            @NonNull SecretKeySpec key,
            @NonNull byte[] initializationVector,
            @NonNull byte[] encrypted
    ) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

        IvParameterSpec ivSpec = new IvParameterSpec(initializationVector);
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

        return cipher.doFinal(encrypted);
    }

    public static SecretKeySpec toSecretKey(String password) throws UnsupportedEncodingException {
        byte[] keyData = password.getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(keyData, "AES");
    }
}

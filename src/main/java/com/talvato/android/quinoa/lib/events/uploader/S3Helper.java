package com.talvato.android.quinoa.lib.events.uploader;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs browser-style POST uploads to the SDK's S3 bucket (AWS signature version 4): the object
 * key, the base64 upload policy, the credential scope and the policy signature.
 */
public class S3Helper {

    static final String ALGORITHM = "AWS4-HMAC-SHA256";
    static final String SERVICE = "s3";
    static final String REQUEST_TYPE = "aws4_request";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final String accessKeyId;
    private final String secretKey;
    private final String bucket;
    private final String region;
    private final String appId;

    public S3Helper(String accessKeyId, String secretKey, String bucket, String region, String appId) {
        this.accessKeyId = accessKeyId;
        this.secretKey = secretKey;
        this.bucket = bucket;
        this.region = region;
        this.appId = appId;
    }

    /** The object key: the app, then the UTC day and hour of the upload, then the file name. */
    public String computePath(Calendar utcCalendar, String fileName) {
        return appId + "/" + format(utcCalendar, "yyyy/MM/dd/HH") + "/" + fileName;
    }

    /** The time in the given pattern, in UTC. */
    public String getDate(Calendar calendar, String pattern) {
        return format(calendar, pattern);
    }

    /** The time plus the given hours, as the ISO 8601 expiration of a policy. */
    public String addHoursToJavaUtilDate(Calendar calendar, String hours) {
        Calendar later = (Calendar) calendar.clone();
        later.add(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
        return format(later, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /** The base64 upload policy that the signature covers. */
    public String getPolicy(Calendar calendar, String amzDate, String expiresSeconds, String acl, String expiration) {
        String policy = "{\"expiration\":\"" + expiration + "\",\"conditions\":["
                + "{\"bucket\":\"" + bucket + "\"},"
                + "[\"starts-with\",\"$key\",\"" + appId + "/\"],"
                + "{\"acl\":\"" + acl + "\"},"
                + "{\"x-amz-algorithm\":\"" + ALGORITHM + "\"},"
                + "{\"x-amz-credential\":\"" + getCredential(calendar) + "\"},"
                + "{\"x-amz-date\":\"" + amzDate + "\"},"
                + "{\"x-amz-expires\":\"" + expiresSeconds + "\"}"
                + "]}";
        return Base64.encodeToString(policy.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The signature of the policy with the day's signing key. */
    public byte[] getAmzSignatureKey(Calendar calendar, String policy) throws Exception {
        byte[] dateKey = hmac(("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8), format(calendar, "yyyyMMdd"));
        byte[] regionKey = hmac(dateKey, region);
        byte[] serviceKey = hmac(regionKey, SERVICE);
        byte[] signingKey = hmac(serviceKey, REQUEST_TYPE);
        return hmac(signingKey, policy);
    }

    public String getHmac() {
        return ALGORITHM;
    }

    public String getCredential(Calendar calendar) {
        return accessKeyId + "/" + format(calendar, "yyyyMMdd") + "/" + region + "/" + SERVICE + "/" + REQUEST_TYPE;
    }

    public String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    /** Where the bucket takes uploads. */
    public String getHost() {
        return "https://" + bucket + ".s3." + region + ".amazonaws.com/";
    }

    public String getUrl(String key) {
        return getHost() + key;
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String format(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }
}

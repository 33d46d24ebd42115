package com.ralrelix.sdk.cache;

/**
 * A value the cache could not store or read back; the code tells which (2: write, 3: read).
 */
public class CacheException extends RuntimeException {

    public final int code;

    public CacheException(int code) {
        super("cache error " + code);
        this.code = code;
    }

    public CacheException(int code, Throwable cause) {
        super("cache error " + code, cause);
        this.code = code;
    }
}

package com.nortafen.m2m.internal.util;

/**
 * A server answer the SDK can't use.
 */
public class M2MException extends Exception {

    public M2MException(String message) {
        super(message);
    }
}

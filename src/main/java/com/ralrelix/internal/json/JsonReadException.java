package com.ralrelix.internal.json;

/**
 * JSON that can't be read into the type asked for.
 */
public class JsonReadException extends Exception {

    public JsonReadException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.microblink;

/**
 * Marker of every result that a recognizer hands to its callbacks.
 */
public interface RecognizerResult {
}

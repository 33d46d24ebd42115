package com.ralrelix.internal.protocol;

/**
 * The server's answer to a pickup change (its content is not read).
 */
public class OrderRestResponse {
}

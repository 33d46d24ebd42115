package com.ralrelix.android;

/**
 * A beacon the server lists for a place (kept as the server sends it; no member is read).
 */
public class Beacon {
}

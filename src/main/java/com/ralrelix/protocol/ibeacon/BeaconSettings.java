package com.ralrelix.protocol.ibeacon;

/**
 * A place's beacon settings as the server sends them (no member is read).
 */
public class BeaconSettings {
}

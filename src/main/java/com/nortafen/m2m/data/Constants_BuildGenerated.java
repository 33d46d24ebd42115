package com.nortafen.m2m.data;

/**
 * Constants the SDK's build writes; M2mConstants extends it. This build sets none of its own.
 */
public class Constants_BuildGenerated {
}

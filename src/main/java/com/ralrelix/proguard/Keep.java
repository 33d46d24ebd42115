package com.ralrelix.proguard;

/**
 * Marks a class whose members are read and written by name (JSON, reflection) and must keep them.
 */
public interface Keep {
}

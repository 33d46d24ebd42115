/*
 * Pairs a path string with a PathType marking it as a base path or an asset path. Both fields are
 * set once.
 */
package com.getcapacitor;

public class PathMapping {
    public final PathType type;
    public final String path;

    public enum PathType {
        BASE_PATH,
        ASSET_PATH
    }

    public PathMapping(PathType type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public PathType getType() {
        return this.type;
    }
}

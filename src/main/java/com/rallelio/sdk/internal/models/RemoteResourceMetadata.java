/*
 * Splits a resource URL into name, version, hash and file type, keeps the URL alongside them, and
 * lets the result pass through Android Parcels. parseMetadata builds an instance from a URL and
 * returns null for a null or non-matching URL. Equality and hashing rest only on the file hash and
 * ignore the URL, name, version and type.
 */
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.annotation.Nullable;

// Expected URL form: http(s)://.../<name>-<version>-<64 hex char hash>.<type>

public class RemoteResourceMetadata implements Parcelable {

    /**
     * Group 1 is the name (word characters or dots, no hyphen) and group 2 the version (two or
     * more dot-separated numbers). Group 3 is a 64-digit lowercase hex hash and group 4 the
     * extension. The text before the last slash must start with http and hold no whitespace. A
     * path ending in bridge-1.2.3-<64 hex digits>.js yields bridge, 1.2.3, the hash and js. A
     * version of just 1, or uppercase hex, gives no match.
     */
    private static final Pattern PATTERN = Pattern.compile("^http\\S+/([\\w.]+)-(\\d+(?:\\.\\d+)+)-([0-9a-f]{64})\\.(\\w+)$");

    private final String url;
    private final String fileName;
    private final String fileType;
    private final String semanticVersion;
    private final String fileHash;

    private RemoteResourceMetadata(final String url, final String fileName,
                                   final String fileType, final String semanticVersion,
                                   final String fileHash) {
        this.url = url;
        this.fileName = fileName;
        this.fileType = fileType;
        this.semanticVersion = semanticVersion;
        this.fileHash = fileHash;
    }

    @Nullable
    public static RemoteResourceMetadata parseMetadata(final String url) {
        if (url == null) {
            return null;
        }
        final Matcher matcher = PATTERN.matcher(url);
        // Because the pattern is anchored at both ends, find() succeeds only when the whole URL
        // matches.
        if (!matcher.find() || matcher.groupCount() < 4) {
            return null;
        }
        final String fileName = matcher.group(1);
        final String semanticVersion = matcher.group(2);
        final String fileHash = matcher.group(3);
        final String fileType = matcher.group(4);
        return new RemoteResourceMetadata(url, fileName, fileType, semanticVersion, fileHash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteResourceMetadata that = (RemoteResourceMetadata) o;

        // Only the hash is compared, so the same file reached through different URLs counts as
        // equal.
        return fileHash != null ? fileHash.equals(that.fileHash) : that.fileHash == null;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getSemanticVersion() {
        return semanticVersion;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Hashes the single field that equals uses, which keeps hash-based collections consistent.
        return fileHash != null ? fileHash.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly; reordering
        // either side swaps field values on read.
        dest.writeString(this.url);
        dest.writeString(this.fileName);
        dest.writeString(this.fileType);
        dest.writeString(this.semanticVersion);
        dest.writeString(this.fileHash);
    }

    public RemoteResourceMetadata(Parcel in) {
        this.url = in.readString();
        this.fileName = in.readString();
        this.fileType = in.readString();
        this.semanticVersion = in.readString();
        this.fileHash = in.readString();
    }

    public static final Parcelable.Creator<RemoteResourceMetadata> CREATOR = new Parcelable.Creator<RemoteResourceMetadata>() {
        @Override
        public RemoteResourceMetadata createFromParcel(Parcel source) {
            return new RemoteResourceMetadata(source);
        }

        @Override
        public RemoteResourceMetadata[] newArray(int size) {
            return new RemoteResourceMetadata[size];
        }
    };
}

/*
 * Turns script entries from the API into a namespace plus metadata parsed from the entry's bridge
 * URL, and lets them pass through Android Parcels. The static converters handle one DTO or a set
 * of DTOs. The metadata is null when the URL is missing or doesn't match the expected form.
 * Equality combines the namespace with the metadata's own equality, which compares only the file
 * hash.
 */
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallelio.sdk.internal.api.models.InjectableScriptDTO;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import androidx.annotation.Nullable;

public class InjectableScript implements Parcelable {

    @Nullable
    private final String namespace;

    @Nullable
    private final RemoteResourceMetadata metadata;

    public InjectableScript(@Nullable final String namespace, @Nullable final RemoteResourceMetadata metadata) {
        this.namespace = namespace;
        this.metadata = metadata;
    }

    @Nullable
    public static InjectableScript fromDTO(@Nullable final InjectableScriptDTO dto) {
        if (dto == null) {
            return null;
        }

        // If the bridgeUrl fails to parse, metadata stays null, but the script is still built with
        // its namespace.
        final RemoteResourceMetadata metadata = RemoteResourceMetadata.parseMetadata(dto.bridgeUrl);
        return new InjectableScript(dto.namespace, metadata);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scripts are equal when their namespaces match (two nulls count as a match) and their
     * metadata is equal, so different URLs that share a hash and a namespace compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InjectableScript that = (InjectableScript) o;

        if (namespace != null ? !namespace.equals(that.namespace) : that.namespace != null) return false;
        return metadata != null ? metadata.equals(that.metadata) : that.metadata == null;

    }

    @Nullable
    public RemoteResourceMetadata getMetadata() {
        return metadata;
    }

    @Nullable
    public String getNamespace() {
        return namespace;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal scripts always hash alike.
        int result = namespace != null ? namespace.hashCode() : 0;
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor, which reads the namespace first and
        // then the metadata.
        dest.writeString(this.namespace);
        dest.writeParcelable(this.metadata, flags);
    }

    public static Set<InjectableScript> fromDTO(@Nullable final Set<InjectableScriptDTO> scriptDTOs) {
        if (scriptDTOs == null) {
            return Collections.emptySet();
        }
        // DTOs that convert to equal scripts collapse into one HashSet entry, and a null DTO adds
        // a single null element.
        final Set<InjectableScript> injectableScripts = new HashSet<>();
        for (final InjectableScriptDTO dto : scriptDTOs) {
            injectableScripts.add(fromDTO(dto));
        }
        return injectableScripts;
    }

    public InjectableScript(Parcel in) {
        this.namespace = in.readString();
        // Passing the metadata class loader lets the nested Parcelable be rebuilt; a metadata that
        // was written as null reads back as null.
        this.metadata = in.readParcelable(RemoteResourceMetadata.class.getClassLoader());
    }

    public static final Parcelable.Creator<InjectableScript> CREATOR = new Parcelable.Creator<InjectableScript>() {
        @Override
        public InjectableScript createFromParcel(Parcel source) {
            return new InjectableScript(source);
        }

        @Override
        public InjectableScript[] newArray(int size) {
            return new InjectableScript[size];
        }
    };
}

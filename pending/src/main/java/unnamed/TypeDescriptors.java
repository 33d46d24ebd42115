/*
 * Holds a fixed set of SerialDescriptor values for CharSequence, Parcelable, Serializable and
 * IBinder, and for wrappers around them. The wrappers are built with
 * BuiltinSerializers.serializer, BuiltinSerializers.nullable and ListSerializer. Every field is
 * assigned once in the static initializer by building a serializer and keeping only its
 * descriptor, and each getter just returns its field. Callers therefore share the same descriptor
 * instances, and no getter builds anything.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * Utility object with builtin {@link SerialDescriptor} implementations.
 */
public final class TypeDescriptors {

    /**
     * Descriptor of a ClassSerializer over CharSequence. The serializer itself is not kept once
     * its descriptor is read.
     */
    @NotNull
    public static final SerialDescriptor charSequenceDescriptor;
    @NotNull
    public static final SerialDescriptor parcelableDescriptor;
    @NotNull
    public static final SerialDescriptor serializableDescriptor;
    @NotNull
    public static final SerialDescriptor binderDescriptor;
    /**
     * Built by BuiltinSerializers.serializer from the Parcelable class and
     * TypeSerializer.INSTANCE. This differs from parcelableNullableDescriptor, which wraps
     * TypeSerializer.INSTANCE in nullable().
     */
    @NotNull
    public static final SerialDescriptor nullableParcelableDescriptor;
    /**
     * Built by BuiltinSerializers.serializer from the Parcelable class and a plain Parcelable
     * ClassSerializer rather than TypeSerializer.INSTANCE.
     */
    @NotNull
    public static final SerialDescriptor parcelableSetDescriptor;
    @NotNull
    public static final SerialDescriptor parcelableNullableDescriptor;
    /**
     * Built by nullable() over a plain Parcelable ClassSerializer. It differs from
     * parcelableNullableDescriptor only in the inner serializer.
     */
    @NotNull
    public static final SerialDescriptor parcelableOptionalDescriptor;
    /**
     * Built the same way as nullableParcelableDescriptor, using the CharSequence class and
     * CharSequenceSerializer.INSTANCE.
     */
    @NotNull
    public static final SerialDescriptor nullableCharSequenceDescriptor;
    @NotNull
    public static final SerialDescriptor charSequenceSetDescriptor;
    /**
     * Built by nullable() over CharSequenceSerializer.INSTANCE, while
     * charSequenceOptionalDescriptor wraps a plain CharSequence ClassSerializer instead.
     */
    @NotNull
    public static final SerialDescriptor charSequenceNullableDescriptor;
    @NotNull
    public static final SerialDescriptor charSequenceOptionalDescriptor;
    /**
     * A list whose elements are handled by TypeSerializer.INSTANCE.
     */
    @NotNull
    public static final SerialDescriptor parcelableListDescriptor;
    /**
     * A list whose element serializer is a plain Parcelable ClassSerializer.
     */
    @NotNull
    public static final SerialDescriptor parcelableOptionalListDescriptor;
    /**
     * A list whose element serializer is BuiltinSerializers.getOptional applied to a Parcelable
     * ClassSerializer.
     */
    @NotNull
    public static final SerialDescriptor parcelableNullableListDescriptor;

    @NotNull
    public static final SerialDescriptor getNullableCharSequenceDescriptor() {
        return nullableCharSequenceDescriptor;
    }

    /**
     * Has an empty body, so calling it does nothing; the getter above is what returns the
     * descriptor.
     */
    public static void getNullableCharSequenceDescriptor$annotations() {}

    @NotNull
    public static final SerialDescriptor getCharSequenceDescriptor() {
        return charSequenceDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getParcelableDescriptor() {
        return parcelableDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getSerializableDescriptor() {
        return serializableDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getBinderDescriptor() {
        return binderDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getNullableParcelableDescriptor() {
        return nullableParcelableDescriptor;
    }

    public static void getNullableParcelableDescriptor$annotations() {}

    @NotNull
    public static final SerialDescriptor getParcelableSetDescriptor() {
        return parcelableSetDescriptor;
    }

    public static void getParcelableSetDescriptor$annotations() {}

    @NotNull
    public static final SerialDescriptor getParcelableNullableDescriptor() {
        return parcelableNullableDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getParcelableOptionalDescriptor() {
        return parcelableOptionalDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getCharSequenceSetDescriptor() {
        return charSequenceSetDescriptor;
    }

    public static void getCharSequenceSetDescriptor$annotations() {}

    @NotNull
    public static final SerialDescriptor getCharSequenceNullableDescriptor() {
        return charSequenceNullableDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getCharSequenceOptionalDescriptor() {
        return charSequenceOptionalDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getParcelableListDescriptor() {
        return parcelableListDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getParcelableOptionalListDescriptor() {
        return parcelableOptionalListDescriptor;
    }

    @NotNull
    public static final SerialDescriptor getParcelableNullableListDescriptor() {
        return parcelableNullableListDescriptor;
    }

    static {
        // Reflection.getOrCreateKotlinClass converts each Java Class into the KClass that these
        // serializers take.
        charSequenceDescriptor = new ClassSerializer<>(Reflection.getOrCreateKotlinClass(CharSequence.class)).getDescriptor();
        parcelableDescriptor = new ClassSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class)).getDescriptor();
        serializableDescriptor = new ClassSerializer<>(Reflection.getOrCreateKotlinClass(Serializable.class)).getDescriptor();
        binderDescriptor = new ClassSerializer<>(Reflection.getOrCreateKotlinClass(IBinder.class)).getDescriptor();
        // None of these assignments reads another field, and each builds its own serializers, so
        // their order does not change any result.
        nullableParcelableDescriptor = BuiltinSerializers
                .serializer(Reflection.getOrCreateKotlinClass(Parcelable.class), TypeSerializer.INSTANCE).getDescriptor();
        parcelableSetDescriptor = BuiltinSerializers.serializer(Reflection.getOrCreateKotlinClass(Parcelable.class),
                new ClassSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class))).getDescriptor();
        parcelableNullableDescriptor = BuiltinSerializers.nullable(TypeSerializer.INSTANCE).getDescriptor();
        parcelableOptionalDescriptor = BuiltinSerializers
                .nullable(new ClassSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class)))
                .getDescriptor();
        nullableCharSequenceDescriptor = BuiltinSerializers
                .serializer(Reflection.getOrCreateKotlinClass(CharSequence.class), CharSequenceSerializer.INSTANCE).getDescriptor();
        charSequenceSetDescriptor = BuiltinSerializers.serializer(Reflection.getOrCreateKotlinClass(CharSequence.class),
                new ClassSerializer<>(Reflection.getOrCreateKotlinClass(CharSequence.class))).getDescriptor();
        charSequenceNullableDescriptor = BuiltinSerializers.nullable(CharSequenceSerializer.INSTANCE).getDescriptor();
        charSequenceOptionalDescriptor = BuiltinSerializers
                .nullable(new ClassSerializer<>(Reflection.getOrCreateKotlinClass(CharSequence.class)))
                .getDescriptor();
        // The three list descriptors differ only in the element serializer passed to
        // ListSerializer.
        parcelableListDescriptor = new ListSerializer<>(TypeSerializer.INSTANCE).getDescriptor();
        parcelableOptionalListDescriptor = new ListSerializer<>(
                new ClassSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class))).getDescriptor();
        parcelableNullableListDescriptor = new ListSerializer<>(
                BuiltinSerializers.getOptional(
                        new ClassSerializer<>(Reflection.getOrCreateKotlinClass(Parcelable.class)))).getDescriptor();
    }
}

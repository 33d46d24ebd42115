/*
 * Maps types to their KSerializer instances through extension properties on companions and Unit,
 * and through top-level properties and factory functions. Properties with no parameters return an
 * existing serializer object. The factory functions for arrays, lists, sets, maps, map entries,
 * pairs and triples combine the element serializers passed in into a serializer for the container.
 * nullable() is the only member that looks at a serializer's descriptor, and it uses that to
 * decide whether wrapping is needed.
 */
package unnamed

import kotlin.jvm.internal.BooleanCompanionObject
import kotlin.jvm.internal.ByteCompanionObject
import kotlin.jvm.internal.CharCompanionObject
import kotlin.jvm.internal.DoubleCompanionObject
import kotlin.jvm.internal.FloatCompanionObject
import kotlin.jvm.internal.IntCompanionObject
import kotlin.jvm.internal.LongCompanionObject
import kotlin.jvm.internal.ShortCompanionObject
import kotlin.jvm.internal.StringCompanionObject
import kotlin.reflect.KClass

/**
 * The getter returns f6p.a each time it is read, so every caller gets the same serializer; the
 * other companion properties here work the same way with their own targets.
 */
public val z5p.Companion.serializer: KSerializer<z5p> get() = f6p.a

@fk8
public val pkp.Companion.serializer: KSerializer<pkp> get() = wkp.a

public val Unit.serializer: KSerializer<Unit> get() = UnitSerializer

public val BooleanCompanionObject.serializer: KSerializer<Boolean> get() = BooleanSerializer

public val ByteCompanionObject.serializer: KSerializer<Byte> get() = ByteSerializer

public val CharCompanionObject.serializer: KSerializer<Char> get() = CharSerializer

public val DoubleCompanionObject.serializer: KSerializer<Double> get() = DoubleSerializer

public val FloatCompanionObject.serializer: KSerializer<Float> get() = FloatSerializer

public val IntCompanionObject.serializer: KSerializer<Int> get() = IntSerializer

public val LongCompanionObject.serializer: KSerializer<Long> get() = LongSerializer

public val ShortCompanionObject.serializer: KSerializer<Short> get() = ShortSerializer

public val StringCompanionObject.serializer: KSerializer<String> get() = StringSerializer

/**
 * Lets callers write Duration.serializer in the same form as the primitive companions, with nj7.a
 * as the result.
 */
public val kotlin.time.Duration.Companion.serializer: KSerializer<kotlin.time.Duration> get() = nj7.a

/**
 * The KClass gives the runtime class of the array's elements, since E alone is erased on the JVM.
 * The bound E : T requires every serialized element to be an instance of kClass.
 */
@tj8
public fun <T : Any, E : T> createArraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
  ReferenceArraySerializer(kClass, elementSerializer)

/**
 * Because T is reified and the function is inline, T::class is fixed at each call site, so callers
 * pass only the element serializer.
 */
@tj8
public inline fun <reified T : Any, E : T> arraySerializer(elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
  createArraySerializer(T::class, elementSerializer)

public val booleanArraySerializer: KSerializer<BooleanArray> get() = BooleanArraySerializer

public val byteArraySerializer: KSerializer<ByteArray> get() = ByteArraySerializer

public val charArraySerializer: KSerializer<CharArray> get() = CharArraySerializer

public val doubleArraySerializer: KSerializer<DoubleArray> get() = DoubleArraySerializer

public val floatArraySerializer: KSerializer<FloatArray> get() = FloatArraySerializer

public val intArraySerializer: KSerializer<IntArray> get() = IntArraySerializer

/**
 * The declared type is List<T>, but the serializer returned is ArrayListSerializer, so decoding
 * produces the list type that ArrayListSerializer builds.
 */
public fun <T : Any> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
  ArrayListSerializer(elementSerializer)

public val longArraySerializer: KSerializer<LongArray> get() = LongArraySerializer

public fun <K : Any, V : Any> mapEntrySerializer(keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> = MapEntrySerializer(keySerializer, valueSerializer)

/**
 * The arguments go to m1e in key-then-value order; swapping them would encode keys with the value
 * serializer.
 */
public fun <K : Any, V : Any> mapSerializer(keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> = m1e(keySerializer, valueSerializer)

@tj8
public val nothingSerializer: KSerializer<Nothing?> get() = NothingSerializer

public fun <K : Any, V : Any> pairSerializer(keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>): KSerializer<Pair<K, V>> = PairSerializer(keySerializer, valueSerializer)

/**
 * Returns the element serializer wrapped by u1e, typed as KSerializer<Set<T>>.
 */
public fun <T : Any> setSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> =
  u1e(elementSerializer)

public val shortArraySerializer: KSerializer<ShortArray> get() = ShortArraySerializer

public fun <A : Any, B : Any, C : Any> tripleSerializer(aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>, cSerializer: KSerializer<C>): KSerializer<Triple<A, B, C>> =
  TripleSerializer(aSerializer, bSerializer, cSerializer)

@tj8
@ek8
public val uByteArraySerializer: KSerializer<i3p> get() = l3p.c

@tj8
@ek8
public val uIntArraySerializer: KSerializer<a4p> get() = d4p.c

@tj8
@ek8
public val uLongArraySerializer: KSerializer<l4p> get() = o4p.c

@tj8
@ek8
public val uShortArraySerializer: KSerializer<a6p> get() = d6p.c

// A serializer whose descriptor is already nullable is returned unchanged.
public fun <T : Any> KSerializer<T>.nullable(): KSerializer<T?> {
    // Both branches below assign this variable before the loop ends, so the !! on return never
    // sees null.
    var return_value : KSerializer<T?>? = null
    // The body runs exactly once; break@outer exits after wrapping and skips the cast branch.
    outer@do {
        if (!descriptor.isNullable) {
            return_value = NullableSerializer(this)
            break@outer
        }
        // This unchecked cast is reached only when the descriptor already reports nullable, so
        // this serializer is used for null values as it is.
        return_value = (this as KSerializer<T?>)
    } while (false)
    return return_value!!
}

public val h3p.Companion.serializer: KSerializer<h3p> get() = n3p.a

public val x3p.Companion.serializer: KSerializer<x3p> get() = i4p.a

public val k4p.Companion.serializer: KSerializer<k4p> get() = t4p.a

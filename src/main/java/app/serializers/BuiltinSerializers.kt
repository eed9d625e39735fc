/*
 * Exposes the kotlinx.serialization built-in serializers under named helper functions, either as
 * extensions on a type's companion object or as top-level functions for array types. Each helper
 * is inline and only forwards to the library factory, so it adds no behaviour of its own. The
 * helpers for unsigned types carry @ExperimentalUnsignedTypes, so callers must opt in to that API
 * to use them.
 */
package app.serializers

import kotlin.UByte
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort
import kotlin.Unit
import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer

/**
 * Called as String.stringSerializer(), because the receiver is the companion object rather than a
 * String value.
 */
public inline fun String.Companion.stringSerializer(): KSerializer<String> = String.serializer()

public inline fun Duration.Companion.durationSerializer(): KSerializer<Duration> = Duration.serializer()

/**
 * The primitive array helpers return the library's dedicated serializers for BooleanArray,
 * ByteArray, CharArray and the other primitive arrays, instead of a generic Array serializer.
 */
public inline fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer()

public inline fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer()

public inline fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer()

public inline fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer()

public inline fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer()

public inline fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer()

public inline fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer()

public inline fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer()

@ExperimentalUnsignedTypes
public inline fun unsignedByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer()

@ExperimentalUnsignedTypes
public inline fun unsignedIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer()

@ExperimentalUnsignedTypes
public inline fun unsignedLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer()

@ExperimentalUnsignedTypes
public inline fun unsignedShortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer()

/**
 * Unit has no dedicated array serializer, so this helper wraps Unit.serializer() in the generic
 * ArraySerializer.
 */
public inline fun unitArraySerializer(): KSerializer<Array<Unit>> = ArraySerializer(Unit.serializer())

/**
 * The unsigned value helpers hang off UByte, UInt, ULong and UShort companions and need the same
 * experimental opt-in.
 */
@ExperimentalUnsignedTypes
public inline fun UByte.Companion.unsignedByteSerializer(): KSerializer<UByte> = UByte.serializer()

@ExperimentalUnsignedTypes
public inline fun UInt.Companion.unsignedIntSerializer(): KSerializer<UInt> = UInt.serializer()

@ExperimentalUnsignedTypes
public inline fun ULong.Companion.unsignedLongSerializer(): KSerializer<ULong> = ULong.serializer()

@ExperimentalUnsignedTypes
public inline fun UShort.Companion.unsignedShortSerializer(): KSerializer<UShort> = UShort.serializer()

/**
 * The receiver here is the Unit object itself, since Unit has no companion object, so the call is
 * Unit.unitSerializer().
 */
public inline fun Unit.unitSerializer(): KSerializer<Unit> = Unit.serializer()

/**
 * The remaining helpers cover the signed primitive types, each as an extension on that type's
 * companion object.
 */
public inline fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = Boolean.serializer()

public inline fun Byte.Companion.byteSerializer(): KSerializer<Byte> = Byte.serializer()

public inline fun Char.Companion.charSerializer(): KSerializer<Char> = Char.serializer()

public inline fun Double.Companion.doubleSerializer(): KSerializer<Double> = Double.serializer()

public inline fun Float.Companion.floatSerializer(): KSerializer<Float> = Float.serializer()

public inline fun Int.Companion.intSerializer(): KSerializer<Int> = Int.serializer()

public inline fun Long.Companion.longSerializer(): KSerializer<Long> = Long.serializer()

public inline fun Short.Companion.shortSerializer(): KSerializer<Short> = Short.serializer()

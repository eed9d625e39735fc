package app.serializers

import kotlin.UByte
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort
import kotlin.Unit
import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.b0_2
import kotlinx.serialization.internal.d_2
import kotlinx.serialization.internal.f_2
import kotlinx.serialization.internal.i_2
import kotlinx.serialization.internal.k0_2
import kotlinx.serialization.internal.l_2
import kotlinx.serialization.internal.n0_2
import kotlinx.serialization.internal.o_2
import kotlinx.serialization.internal.p0_2
import kotlinx.serialization.internal.r0_2
import kotlinx.serialization.internal.t0_2
import kotlinx.serialization.internal.t_2
import kotlinx.serialization.internal.w_2

/**
 * Companion extensions allow call syntax like String.stringSerializer(). Each function is inline,
 * so a call reads the serializer directly at the call site and adds no wrapper object.
 */
public inline fun String.Companion.stringSerializer(): KSerializer<String> = StringSerializer

public inline fun Duration.Companion.durationSerializer(): KSerializer<Duration> = DurationSerializer

/**
 * These serve the primitive array types such as BooleanArray, which are distinct from boxed
 * Array<Boolean>.
 */
public inline fun booleanArraySerializer(): KSerializer<BooleanArray> = d_2.c

public inline fun byteArraySerializer(): KSerializer<ByteArray> = f_2.c

public inline fun charArraySerializer(): KSerializer<CharArray> = i_2.c

public inline fun doubleArraySerializer(): KSerializer<DoubleArray> = l_2.c

public inline fun floatArraySerializer(): KSerializer<FloatArray> = o_2.c

public inline fun intArraySerializer(): KSerializer<IntArray> = t_2.c

public inline fun longArraySerializer(): KSerializer<LongArray> = w_2.c

public inline fun shortArraySerializer(): KSerializer<ShortArray> = b0_2.a

/**
 * Unsigned array types are experimental, so callers must opt in to ExperimentalUnsignedTypes to
 * use these functions.
 */
@ExperimentalUnsignedTypes
public inline fun unsignedByteArraySerializer(): KSerializer<UByteArray> = k0_2.c

@ExperimentalUnsignedTypes
public inline fun unsignedIntArraySerializer(): KSerializer<UIntArray> = n0_2.c

@ExperimentalUnsignedTypes
public inline fun unsignedLongArraySerializer(): KSerializer<ULongArray> = p0_2.c

@ExperimentalUnsignedTypes
public inline fun unsignedShortArraySerializer(): KSerializer<UShortArray> = r0_2.c

public inline fun unitArraySerializer(): KSerializer<Array<Unit>> = t0_2.c

/**
 * The unsigned scalar serializers carry the same opt-in requirement as the unsigned arrays.
 */
@ExperimentalUnsignedTypes
public inline fun UByte.Companion.unsignedByteSerializer(): KSerializer<UByte> = UByteSerializer

@ExperimentalUnsignedTypes
public inline fun UInt.Companion.unsignedIntSerializer(): KSerializer<UInt> = UIntSerializer

@ExperimentalUnsignedTypes
public inline fun ULong.Companion.unsignedLongSerializer(): KSerializer<ULong> = ULongSerializer

@ExperimentalUnsignedTypes
public inline fun UShort.Companion.unsignedShortSerializer(): KSerializer<UShort> = UShortSerializer

/**
 * Unit is an object with no Companion, so this extends Unit itself and is called as
 * Unit.unitSerializer().
 */
public inline fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer

public inline fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer

public inline fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer

public inline fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer

public inline fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer

public inline fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer

public inline fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer

public inline fun Long.Companion.longSerializer(): KSerializer<Long> = LongSerializer

public inline fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

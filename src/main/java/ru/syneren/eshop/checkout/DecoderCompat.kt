package ru.syneren.eshop.checkout

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/*
 * The hand-written serializers of checkout and checkout.delivery were written against kotlinx.serialization 0.20.
 * These are its CompositeDecoder names, each the 1.x call of the same meaning.
 */

/** 0.20 READ_DONE: no more elements (1.x DECODE_DONE) */
internal val CompositeDecoder.Companion.READ_DONE: Int get() = CompositeDecoder.DECODE_DONE

/** 0.20 READ_ALL: all elements follow in order (1.x decoders never return it) */
internal val CompositeDecoder.Companion.READ_ALL: Int get() = -2

/** 0.20 update: an element read a second time, given the value read before */
internal fun <T> CompositeDecoder.updateSerializableElement(
    descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, old: T
): T = decodeSerializableElement(descriptor, index, deserializer, old)

/**
 * For a serializer of the non-null type: it is made nullable before decoding, so an input null
 * gives null, and old is passed on as the previous value.
 */
internal fun <T : Any> CompositeDecoder.updateNullableSerializableElement(
    descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<T>, old: T?
): T? = decodeNullableSerializableElement(descriptor, index, deserializer.nullable, old)

/**
 * For a strategy that is already nullable: passed through unchanged. Wrapping it again would give
 * a serializer of a doubly nullable type.
 */
internal fun <T : Any> CompositeDecoder.updateNullableSerializableElement(
    descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, old: T?
): T? = decodeNullableSerializableElement(descriptor, index, deserializer, old)

/** 0.20 took the serializer of the non-null type; 1.x wants a nullable one */
internal fun <T : Any> CompositeDecoder.decodeNullableSerializableElement(
    descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<T>
): T? = decodeNullableSerializableElement(descriptor, index, deserializer.nullable, null)

/** 0.14 makeNullable: the serializer of the nullable type (1.x builtins.nullable) */
internal fun <T : Any> makeNullable(actualSerializer: KSerializer<T>): KSerializer<T?> = actualSerializer.nullable

/** 0.20 EnumSerializer(KClass): the serializer of an enum (1.x serializer<T>()) */
internal inline fun <reified T : Enum<T>> EnumSerializer(@Suppress("UNUSED_PARAMETER") serializableClass: kotlin.reflect.KClass<T>): KSerializer<T> =
    kotlinx.serialization.serializer<T>()

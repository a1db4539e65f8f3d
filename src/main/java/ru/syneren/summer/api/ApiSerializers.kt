/*
 * Pairs the serializers for a request's parameters and its result type.
 */
package ru.syneren.summer.api

import kotlinx.serialization.KSerializer

interface ApiSerializers<TResult, TRequestParams> {
    val resultSerializer: KSerializer<TResult>
    val paramsSerializer: KSerializer<TRequestParams>
}

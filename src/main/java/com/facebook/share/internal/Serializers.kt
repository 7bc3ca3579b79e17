package com.facebook.share.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

// kotlinx-serialization's `nullable` under the names the model serializers call it by.

object NullableSerializers {
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

object SerializerUtils {
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

object ILI1L_2 {
    @JvmStatic
    fun <T : Any> L1Lll1(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

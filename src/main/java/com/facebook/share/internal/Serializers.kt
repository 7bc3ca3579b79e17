package com.facebook.share.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

// kotlinx-serialization's `nullable` under the names the model serializers call it by (and
// ILI1L_2.L1Lll1).

object NullableSerializers {
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

object SerializerUtils {
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

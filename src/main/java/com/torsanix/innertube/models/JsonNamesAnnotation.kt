/*
 * Acts as a JsonNames annotation object carrying the given names: annotationType reports
 * JsonNames, and equals accepts only a JsonNames whose names match element by element and in
 * order.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class JsonNamesAnnotation(
    val names: Array<out String>,
) : java.lang.annotation.Annotation {
    override fun equals(other: Any?): Boolean {
        if (other !is JsonNames) return false
        if (!names.contentEquals(other.names)) return false
        return true
    }

    override fun toString(): String =
        "@kotlinx.serialization.json.JsonNames(names=${names.contentToString()})"

    override fun annotationType(): Class<out Annotation> = JsonNames::class.java

    override fun hashCode(): Int {
        // Equal names arrays give equal hashes, since only the array contents are mixed with a
        // fixed constant.
        return names.contentHashCode() xor 0x17afccb8
    }
}

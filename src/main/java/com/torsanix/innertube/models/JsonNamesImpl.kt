package com.torsanix.innertube.models

/**
 * Stands in for a JsonNames annotation where one has to be built as an object.
 */
class JsonNamesImpl(override val names: Array<String>) : kotlinx.serialization.json.JsonNames {
    override fun equals(other: Any?): Boolean {
        if (other !is kotlinx.serialization.json.JsonNames) return false

        // Arrays compare by identity, so the names are compared by content.
        if (!names.contentEquals(other.names)) return false
        return true
    }

    override fun toString(): String =
        "@kotlinx.serialization.json.JsonNames(names=${names.contentToString()})"

    override fun annotationType(): Class<out Annotation> =
        kotlinx.serialization.json.JsonNames::class.java

    override fun hashCode(): Int =
        0x17afccb8 xor names.contentHashCode()
}

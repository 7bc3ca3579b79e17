/*
 * Lets this package import Decoder, Encoder and the composite coder types from one place. The two
 * inline functions wrap kotlinx's functions of the same name, which begin a structure, run the
 * block on its composite coder and then end the structure.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.decodeStructure as structure
import kotlinx.serialization.encoding.encodeStructure as structureOut

// The serializers' encoding types are kotlinx's own (the four .java copies stay out of the build).
typealias Decoder = kotlinx.serialization.encoding.Decoder
typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
typealias CompositeEncoder = kotlinx.serialization.encoding.CompositeEncoder

/**
 * Imported under another name, structure, so that this wrapper calls kotlinx's function and not
 * itself.
 */
inline fun <T> Decoder.decodeStructure(descriptor: SerialDescriptor, crossinline block: CompositeDecoder.() -> T): T =
    structure(descriptor) { block() }

inline fun Encoder.encodeStructure(descriptor: SerialDescriptor, crossinline block: CompositeEncoder.() -> Unit) =
    structureOut(descriptor) { block() }

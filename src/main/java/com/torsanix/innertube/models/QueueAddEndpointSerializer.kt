/*
 * Turns a QueueAddEndpoint into a structure of two elements and back: "queueInsertPosition" as a
 * plain string and "queueTarget" through QueueTargetSerializer. Serialize writes both in index
 * order. Deserialize reads keys in whatever order the decoder gives them until it signals the end.
 * It then passes a bit mask of the keys seen, along with both values, to the constructor.
 */
package com.torsanix.innertube.models

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.decodeStructure
import app.serialization.encodeStructure
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object QueueAddEndpointSerializer : GeneratedSerializer<QueueAddEndpoint> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.QueueAddEndpoint", this, 2).apply {
        addElement("queueInsertPosition", false)
        addElement("queueTarget", false)
    }

    /**
     * The order here must match the addElement order: String for index 0 and QueueTargetSerializer
     * for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), QueueTargetSerializer)

    override fun serialize(encoder: Encoder, value: QueueAddEndpoint) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.queueInsertPosition)
        encodeSerializableElement(descriptor, 1, QueueTargetSerializer, value.queueTarget)
    }

    override fun deserialize(decoder: Decoder): QueueAddEndpoint = decoder.decodeStructure(descriptor) {
        // bit mask of the elements that were read
        var _id = 0
        var queueInsertPosition: String? = null
        var queueTarget: QueueAddEndpoint.QueueTarget? = null

        while (true) {
            // Position sets bit 0x1 and target sets 0x2, so input with only queueTarget yields a
            // mask of 2 and a null queueInsertPosition.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    queueInsertPosition = decodeStringElement(descriptor, 0)
                    _id = _id or 0x1
                }
                1 -> {
                    queueTarget = decodeSerializableElement(descriptor, 1, QueueTargetSerializer, queueTarget)
                    _id = _id or 0x2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        QueueAddEndpoint(_id, queueInsertPosition, queueTarget)
    }
}

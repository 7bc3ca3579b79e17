/*
 * Converts PlayerResponse.PlayerConfig, whose only element is audioConfig at index 0, to and from
 * a structured encoding. Decoding sets bit 1 of a mask when that element appears and passes the
 * mask and value to the constructor. Encoding writes the one element and closes the structure.
 */
package com.torsanix.innertube.models.response

import app.serialization.CompositeDecoder
import app.serialization.Decoder
import app.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PlayerConfigSerializer : GeneratedSerializer<PlayerResponse.PlayerConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torsanix.innertube.models.response.PlayerResponse.PlayerConfig", this, 1).apply {
        addElement("audioConfig", false)
    }

    /**
     * Unlike the other renderer serializers, this one uses AudioConfigSerializer directly and does
     * not wrap it with a nullable helper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AudioConfigSerializer)

    override fun deserialize(decoder: Decoder): PlayerResponse.PlayerConfig = deserialize(decoder.beginStructure(descriptor))

    private fun deserialize(decoder: CompositeDecoder): PlayerResponse.PlayerConfig {
        // one bit per element that was read
        var mask = 0
        var audioConfig: PlayerResponse.PlayerConfig.AudioConfig? = null
        var done = false
        while (!done) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> done = true // no more elements
                0 -> {
                    // This uses the non-nullable element call. If the key never appears,
                    // audioConfig stays null and the mask stays 0, so the constructor receives
                    // mask 0 and null.
                    audioConfig = decoder.decodeSerializableElement(descriptor, index, AudioConfigSerializer, audioConfig)
                    mask = mask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        return PlayerResponse.PlayerConfig(mask, audioConfig)
    }

    override fun serialize(encoder: Encoder, value: PlayerResponse.PlayerConfig) = encoder.serialize(value)
    @JvmName("serializeValue")
    private fun Encoder.serialize(value: PlayerResponse.PlayerConfig) {
        val output = beginStructure(descriptor)
        // value.audioConfig is passed to the non-nullable element encoder, so its declared type
        // must fit AudioConfigSerializer.
        output.encodeSerializableElement(descriptor, 0, AudioConfigSerializer, value.audioConfig)
        output.endStructure(descriptor)
    }
}

/*
 * Converts PlayerResponse to and from a five-element structure, delegating each element to its own
 * serializer. The index order is responseContext, playabilityStatus, playerConfig, streamingData
 * and videoDetails. The first two go through non-null element calls and the last three through
 * nullable ones, and childSerializers repeats that split with .nullable on indices 2 to 4.
 * Decoding accepts keys in any order and remembers which arrived in a bit mask, then passes the
 * mask and values to the constructor. Encoding writes all five elements in index order with none
 * skipped.
 */
package com.torsanix.innertube.models.response

import app.serializers.ResponseContextSerializer
import com.torsanix.innertube.models.ResponseContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object PlayerResponseSerializer : GeneratedSerializer<PlayerResponse> {
    /**
     * Created on first access. The element count 5 must match the five addElement calls, and the
     * names are the keys that formats read and write.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor(
            "com.torsanix.innertube.models.response.PlayerResponse",
            this,
            5
        ).apply {
            addElement("responseContext", false)
            addElement("playabilityStatus", false)
            addElement("playerConfig", false)
            addElement("streamingData", false)
            addElement("videoDetails", false)
        }
    }

    /**
     * The array order must follow the element indices: entry i describes the element added i-th to
     * the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ResponseContextSerializer,
            PlayabilityStatusSerializer,
            PlayerConfigSerializer.nullable,
            StreamingDataSerializer.nullable,
            VideoDetailsSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PlayerResponse {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // All locals begin as null, so even responseContext and playabilityStatus reach the
        // constructor as null when their keys are missing.
        var responseContext: ResponseContext? = null
        var playabilityStatus: PlayerResponse.PlayabilityStatus? = null
        var playerConfig: PlayerResponse.PlayerConfig? = null
        var streamingData: PlayerResponse.StreamingData? = null
        var videoDetails: PlayerResponse.VideoDetails? = null
        // bit mask of the elements that were read
        var seen = 0
        var index: Int
        // Each pass handles one key. The decoder returns -1 once the structure has no more
        // elements, and any index above 4 is rejected with UnknownFieldException.
        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    responseContext = compositeDecoder.decodeSerializableElement(
                        serialDesc, 0, ResponseContextSerializer, responseContext
                    )
                    seen = seen or 1
                }

                1 -> {
                    playabilityStatus = compositeDecoder.decodeSerializableElement(
                        serialDesc, 1, PlayabilityStatusSerializer, playabilityStatus
                    )
                    seen = seen or 2
                }

                2 -> {
                    playerConfig = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc, 2, PlayerConfigSerializer, playerConfig
                    )
                    seen = seen or 4
                }

                3 -> {
                    streamingData = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc, 3, StreamingDataSerializer, streamingData
                    )
                    seen = seen or 8
                }

                4 -> {
                    videoDetails = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc, 4, VideoDetailsSerializer, videoDetails
                    )
                    // Index 4 owns bit 0x10. For input with only responseContext and videoDetails,
                    // the mask ends as 0x01 or 0x10 = 0x11, which is 17.
                    seen = seen or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure comes after the loop and before the object is built, so the
        // decoder finishes this object before the result is returned.
        compositeDecoder.endStructure(serialDesc)
        return PlayerResponse(
            seen,
            responseContext,
            playabilityStatus,
            playerConfig,
            streamingData,
            videoDetails
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: PlayerResponse
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Elements are written in the same index order as the descriptor, starting with the two
        // non-null ones.
        compositeEncoder.encodeSerializableElement(
            serialDesc, 0, ResponseContextSerializer, value.responseContext
        )
        compositeEncoder.encodeSerializableElement(
            serialDesc, 1, PlayabilityStatusSerializer, value.playabilityStatus
        )
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            2,
            PlayerConfigSerializer,
            value.playerConfig
        )
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            3,
            StreamingDataSerializer,
            value.streamingData
        )
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            4,
            VideoDetailsSerializer,
            value.videoDetails
        )
        return compositeEncoder.endStructure(serialDesc)
    }
}

package com.torsanix.innertube.models.response

import com.torsanix.innertube.models.Tabs
import kotlinx.serialization.KSerializer

// The serializers the hand-written ones refer to but the first commit lacks: the plugin's own,
// under the names they are called by.

object TabsSerializer : KSerializer<Tabs> by Tabs.serializer()
object ContinuationContentsSerializer : KSerializer<SearchResponse.ContinuationContents> by SearchResponse.ContinuationContents.serializer()
object SecondaryContentsSerializer : KSerializer<BrowseResponse.SecondaryContents> by BrowseResponse.SecondaryContents.serializer()
object MusicHeaderRendererSerializer : KSerializer<BrowseResponse.Header.MusicHeaderRenderer> by BrowseResponse.Header.MusicHeaderRenderer.serializer()
object AudioConfigSerializer : KSerializer<PlayerResponse.PlayerConfig.AudioConfig> by PlayerResponse.PlayerConfig.AudioConfig.serializer()
object StreamingDataSerializer : KSerializer<PlayerResponse.StreamingData> by PlayerResponse.StreamingData.serializer()

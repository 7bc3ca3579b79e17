package com.torsanix.innertube.models

import app.serializers.IconSerializer as IconObject
import app.serializers.ThumbnailsSerializer as ThumbnailsObject
import kotlinx.serialization.KSerializer

// The serializers the hand-written ones refer to but the first commit lacks: the plugin's own,
// under the names they are called by.

object RunsSerializer : KSerializer<Runs> by Runs.serializer()
object NavigationEndpointSerializer : KSerializer<NavigationEndpoint> by NavigationEndpoint.serializer()
object ThumbnailRendererSerializer : KSerializer<ThumbnailRenderer> by ThumbnailRenderer.serializer()
object MusicThumbnailRendererSerializer : KSerializer<ThumbnailRenderer.MusicThumbnailRenderer> by ThumbnailRenderer.MusicThumbnailRenderer.serializer()
object MusicResponsiveListItemRendererSerializer : KSerializer<MusicResponsiveListItemRenderer> by MusicResponsiveListItemRenderer.serializer()
object ClientSerializer : KSerializer<Context.Client> by Context.Client.serializer()
object ThirdPartySerializer : KSerializer<Context.ThirdParty> by Context.ThirdParty.serializer()
object AutomixPreviewContentSerializer : KSerializer<AutomixPreviewVideoRenderer.Content> by AutomixPreviewVideoRenderer.Content.serializer()
object GridRendererHeaderSerializer : KSerializer<GridRenderer.Header> by GridRenderer.Header.serializer()
object MusicCarouselShelfBasicHeaderRendererSerializer :
    KSerializer<MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer> by MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer.serializer()
object MusicQueueHeaderRendererSerializer :
    KSerializer<MusicQueueRenderer.Header.MusicQueueHeaderRenderer> by MusicQueueRenderer.Header.MusicQueueHeaderRenderer.serializer()
object TabRendererSerializer : KSerializer<Tabs.Tab.TabRenderer> by Tabs.Tab.TabRenderer.serializer()
object WatchEndpointSerializer : KSerializer<WatchEndpoint> by WatchEndpoint.serializer()
object CoroutineDispatchers :
    KSerializer<MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer> by MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer.serializer()

object CommonSerializers {
    val RunsSerializer = com.torsanix.innertube.models.RunsSerializer
    val IconSerializer = IconObject
    val NavigationEndpointSerializer = com.torsanix.innertube.models.NavigationEndpointSerializer
    val ThumbnailsSerializer = ThumbnailsObject
    val PlaylistPanelVideoRendererSerializer: KSerializer<PlaylistPanelVideoRenderer> = PlaylistPanelVideoRenderer.serializer()
}

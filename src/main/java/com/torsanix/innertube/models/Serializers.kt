package com.torsanix.innertube.models

import app.serializers.IconSerializer as IconObject
import app.serializers.ThumbnailsSerializer as ThumbnailsObject

/** The model serializers under the names some serializer files call them by. */
object CommonSerializers {
    val RunsSerializer = com.torsanix.innertube.models.RunsSerializer
    val IconSerializer = IconObject
    val NavigationEndpointSerializer = com.torsanix.innertube.models.NavigationEndpointSerializer
    val ThumbnailsSerializer = ThumbnailsObject
    val PlaylistPanelVideoRendererSerializer = com.torsanix.innertube.models.PlaylistPanelVideoRendererSerializer
}

package app.serializers

import com.torsanix.innertube.models.PlaylistPanelRenderer
import com.torsanix.innertube.models.ShareEntityEndpoint
import kotlinx.serialization.KSerializer

// The serializers this package's files refer to but the first commit lacks (the plugin's own).

object PlaylistPanelRendererSerializer : KSerializer<PlaylistPanelRenderer> by PlaylistPanelRenderer.serializer()
object ShareEntityEndpointSerializer : KSerializer<ShareEntityEndpoint> by ShareEntityEndpoint.serializer()
typealias RunsSerializer = com.torsanix.innertube.models.RunsSerializer

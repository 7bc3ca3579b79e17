package app.serializers

/** The runs serializer under the name MusicDescriptionShelfRendererSerializer calls it by. */
typealias RunsSerializer = com.torsanix.innertube.models.RunsSerializer

package serializers

// The model serializers under the package some serializer files import them from.
typealias IconSerializer = app.serializers.IconSerializer
typealias NavigationEndpointSerializer = com.torsanix.innertube.models.NavigationEndpointSerializer
typealias RunsSerializer = com.torsanix.innertube.models.RunsSerializer

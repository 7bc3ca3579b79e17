package common

import kotlinx.serialization.json.JsonNames

typealias RunsSerializer = com.torsanix.innertube.models.RunsSerializer

/** The @JsonNames annotation an element carries (the alternative keys it is read under). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NamesAnnotation(names: Array<String>, unused: Int): JsonNames = JsonNames(*names)

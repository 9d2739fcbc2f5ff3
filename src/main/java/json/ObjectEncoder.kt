/*
 * Collects encoded properties into an insertion-ordered map that becomes a JsonObject, and
 * subclasses can change how elements are stored. Null properties are skipped unless
 * JsonConfig.encodeDefaults is set.
 */
package json

import json.model.Json
import json.model.JsonElement
import json.model.JsonObject
import serialization.BidirectionalSerializer
import serialization.descriptors.SerialDescriptor

/**
 * [ObjectEncoder] uses [map] to store encoded properties.
 */
internal open class ObjectEncoder(
    json: Json,
    nodeConsumer: (JsonElement) -> Unit
) : JsonTreeEncoder(json, nodeConsumer) {

    /**
     * The linked map keeps properties in encoding order. A repeated key replaces the earlier value
     * but keeps its first position.
     */
    val map = linkedMapOf<String, JsonElement>()

    final override fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: BidirectionalSerializer<*>,
        value: Any?
    ) {
        if (value != null || JsonConfig.encodeDefaults) {
            super.encodeSerializableElement(descriptor, index, serializer, value)
        }
    }

    override fun currentObject(): JsonElement = JsonObject(map)
    override fun putElement(key: String, element: JsonElement) {
        map[key] = element
    }
}

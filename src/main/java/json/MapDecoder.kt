/*
 * Decodes a JsonObject as a map by presenting twice as many elements as keys. Even indexes give
 * the key as a JsonPrimitive, odd indexes give its value, and endStructure skips strict checks.
 */
package json

import json.model.Json
import json.model.JsonElement
import json.model.JsonObject
import json.model.JsonPrimitive
import serialization.descriptors.SerialDescriptor

internal class MapDecoder(json: Json, value: JsonObject) : ObjectDecoder(json, value) {
    val map = value

    // The keys list mirrors the map's keys and allows access by index.
    val keys = map.keys.toList()

    val size: Int = keys.size * 2
    var index = -1

    /**
     * Whether the key or the value is returned depends on the current index, not on the tag.
     */
    override fun getNodeByTag(tag: String): JsonElement = if (index % 2 == 0) JsonPrimitive(tag) else map.getValue(tag)
    override fun elementTag(descriptor: SerialDescriptor, elementIndex: Int): String {
        // Example: element indexes 4 and 5 both map to keys[2], which is read first as the key and
        // then for its value.
        val i = elementIndex / 2
        return keys[i]
    }

    override fun currentObject(): JsonElement = map
    override fun getObject(): JsonObject = map
    override fun endStructure(descriptor: SerialDescriptor) {
        // skip strict checks for maps
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (index < size - 1) {
            index++
            return index
        }
        return -1
    }
}

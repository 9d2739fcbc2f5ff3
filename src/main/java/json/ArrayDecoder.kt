/*
 * Decodes a JsonArray by exposing each element under its index written as a string tag.
 * decodeElementIndex steps from 0 to size−1 once, then returns -1 to end decoding.
 */
package json

import json.model.Json
import json.model.JsonArray
import json.model.JsonElement
import serialization.descriptors.SerialDescriptor

internal class ArrayDecoder(
    json: Json,
    value: JsonArray
) : TreeDecoder(json, value) {
    val array = value
    val size = array.size
    var index = -1

    override fun getNodeByTag(tag: String): JsonElement = array[tag.toInt()]
    override fun elementTag(descriptor: SerialDescriptor, elementIndex: Int): String =
        elementIndex.toString()

    override fun currentObject(): JsonElement = array
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // For an empty array size−1 is −1, so decoding ends at once.
        if (index < size - 1) {
            index++
            return index
        }
        return -1
    }
}

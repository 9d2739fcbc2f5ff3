package json

import json.model.Json
import json.model.JsonArray
import json.model.JsonElement
import serialization.descriptors.SerialDescriptor

/**
 * [ArrayEncoder] stores encoded elements in [list] at the index given by their key.
 */
internal class ArrayEncoder(json: Json, nodeConsumer: (JsonElement) -> Unit) :
    JsonTreeEncoder(json, nodeConsumer) {

    val list = arrayListOf<JsonElement>()

    /**
     * The tag is the index as text; putElement parses it back.
     */
    override fun elementTag(descriptor: SerialDescriptor, elementIndex: Int): String =
        elementIndex.toString()

    override fun currentObject(): JsonElement = JsonArray(list)
    override fun putElement(key: String, element: JsonElement) {
        val idx = key.toInt()
        // Inserts at the index parsed from the tag. The index must not exceed the current list
        // size, or add throws.
        list.add(idx, element)
    }
}

/*
 * Encodes a map as a JSON object from alternating elements. The first of each pair becomes the
 * key, taken from a primitive's content, and the next is stored under that key. Object or array
 * keys throw an unexpected-kind error.
 */
package json

import json.errors.JsonExceptions
import json.model.Json
import json.model.JsonArray
import json.model.JsonArraySerializer
import json.model.JsonElement
import json.model.JsonObject
import json.model.JsonObjectSerializer
import json.model.JsonPrimitive

internal class KeyValueEncoder(json: Json, nodeConsumer: (JsonElement) -> Unit) :
    ObjectEncoder(json, nodeConsumer) {

    var expectValue = false
    lateinit var tag: String

    override fun currentObject(): JsonElement = JsonObject(map)

    override fun putElement(key: String, element: JsonElement) {
        if (!expectValue) {
            tag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw JsonExceptions.unexpectedKind(JsonObjectSerializer.descriptor)
                is JsonArray -> throw JsonExceptions.unexpectedKind(JsonArraySerializer.descriptor)
            }
            // expectValue flips on every call, so keys and values must arrive strictly in pairs.
            expectValue = true
        } else {
            map[tag] = element
            expectValue = false
        }
    }
}

/*
 * Declares a single hook that parses a JSON string into a nullable value.
 */
package app.json2

interface JsonDeserializable {
    fun parseString(json: String): Any?
}

package com.solvolia.threeds.widget

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ThreeDSRequest(request : String? = null) {
    /**
     * Get the body of a request encoded in a string.
     * By default we encode the [bodyMap] in JSON format.
     * But you can process it further in any way you like.
     *
     * @return body in an encoded string format.
     */
    var encodedBody : String? = null
        get() {
            // An assigned body takes precedence, and later bodyMap edits are ignored until it is
            // reset to null. Otherwise bodyMap is re-encoded on every read, e.g. an empty map
            // gives "{}".
            if (field != null)
                return field
            return encodeMap(bodyMap)
        }
    // a map of header values <Name of Header, Header Value>
    val headers: MutableMap<String, String> = mutableMapOf()

    /**
     * Body of the request as a map.
     */
    var bodyMap : MutableMap<String, Any> = mutableMapOf()

    private fun encodeMap(map: Map<String, Any>) = Gson().toJson(map)

    init {
        // A null or empty request leaves bodyMap empty. Non-JSON input makes Gson throw here, and
        // JSON numbers come back as Double.
        if (!request.isNullOrEmpty()) {
            // request should be in JSON format to get auto-parsed in JSON format.
            bodyMap = Gson().fromJson(request, object : TypeToken<MutableMap<String, Any>>() {}.type)
        }
    }
}

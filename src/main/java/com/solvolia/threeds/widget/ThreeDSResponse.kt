package com.solvolia.threeds.widget

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ThreeDSResponse(
    val encodedBody: String,
    val headers: Map<String, String>
) {
    /**
     * Get the body of a response decoded as a map.
     * By default we decode the [encodedBody] in JSON format.
     * But you can process it further in any way you like.
     *
     * @return body in a map format.
     */
    var decodedBody: Map<String, Any>? = null
        get() {
            // An assigned map takes precedence. Otherwise encodedBody is parsed anew on each read,
            // so edits to a returned map are not kept, and invalid JSON throws on read, not at
            // construction.
            if (field != null)
                return field
            return decodeMap(encodedBody)
        }
    
    private fun decodeMap(map: String) : Map<String, Any> {
        return Gson().fromJson(map, object : TypeToken<Map<String, Any>>() {}.type)
    }
}

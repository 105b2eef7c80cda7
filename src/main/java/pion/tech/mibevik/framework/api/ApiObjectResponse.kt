/*
 * Gson envelope that pairs the server's errors list with the typed data payload.
 */
package pion.tech.mibevik.framework.api

import com.google.gson.annotations.SerializedName

data class ApiObjectResponse<T> (
    @SerializedName("errors")
    var errors: List<String>,

    @SerializedName("data")
    var dataResponse: T,
)

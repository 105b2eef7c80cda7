/*
 * Sealed set of network outcomes: fixed states are singleton objects, and only GENERIC carries the
 * ApiException behind a failure. This lets a when over NetworkState be exhaustive.
 */
package pion.tech.mibevik.framework.api

import com.google.android.gms.common.api.ApiException

sealed class NetworkState {
    object ERROR : NetworkState()
    data class GENERIC(val exception: ApiException) : NetworkState()
    object INITIALIZE : NetworkState()
    object CONNECTION_LOST : NetworkState()
    object NO_INTERNET : NetworkState()
    object SERVER_NOT_AVAILABLE : NetworkState()
    object BAD_REQUEST : NetworkState()
    object FORBIDDEN : NetworkState()
    object UNAUTHORIZED : NetworkState()
    object NOT_FOUND : NetworkState()
}

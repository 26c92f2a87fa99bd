// Stand-in for Firebase Remote Config internals (not available here): the fetch handler's
// fetch response.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    public static final class FetchResponse {
    }
}

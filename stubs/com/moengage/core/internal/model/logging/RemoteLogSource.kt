// Stand-in for the MoEngage core SDK's RemoteLogSource (not served).
package com.moengage.core.internal.model.logging

enum class RemoteLogSource { SDK_DEBUGGER }

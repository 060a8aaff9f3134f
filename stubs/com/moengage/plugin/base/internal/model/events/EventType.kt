// Stand-in for the MoEngage plugin base's EventType (not served): type only.
package com.moengage.plugin.base.internal.model.events

enum class EventType

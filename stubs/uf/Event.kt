// Stand-in for the MoEngage plugin base's Event (not served): the base the plugin events extend.
package uf

import com.moengage.plugin.base.internal.model.events.EventType

open class Event(val eventType: EventType)

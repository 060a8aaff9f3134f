/*
 * An Event of the given EventType that carries in-app data.
 */
package app.events

import com.moengage.plugin.base.internal.model.events.EventType

import pf.InAppData
import uf.Event

class InAppEvent(eventType: EventType, val inAppData: InAppData) : Event(eventType)

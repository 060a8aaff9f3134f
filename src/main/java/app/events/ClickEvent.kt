/*
 * An Event of the given EventType that carries click data.
 */
package app.events

import com.moengage.plugin.base.internal.model.events.EventType

import pf.ClickData
import uf.Event

class ClickEvent(eventType: EventType, val clickData: ClickData): Event(eventType)

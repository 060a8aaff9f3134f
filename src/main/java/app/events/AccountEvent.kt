/*
 * An Event of the given EventType that carries account metadata and an optional payload.
 */
package app.events

import com.moengage.plugin.base.internal.model.events.EventType

import pf.EventPayload
import uf.Event
import xe.AccountMeta

class AccountEvent(eventType: EventType,val accountMeta: AccountMeta, val payload: EventPayload?) : Event(eventType)

// Stand-in for the MoEngage plugin base's event data models (not served): types only.
package pf

class EventPayload

class ClickData

class InAppData

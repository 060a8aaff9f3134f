// Stand-in for the MoEngage trigger evaluator's event models (not served): types only.
package event

class TriggerEvent

class LastPerformedPrimaryEvent

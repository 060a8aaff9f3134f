// Stand-in for the MoEngage trigger evaluator's enums (not served): types only.
package com.moengage.trigger.evaluator.internal.models

enum class CampaignModule

enum class EventType

enum class NodeType

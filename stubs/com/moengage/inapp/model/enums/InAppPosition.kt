// Stand-in for the MoEngage in-app SDK's InAppPosition (not served): type only.
package com.moengage.inapp.model.enums

enum class InAppPosition

/*
 * Plain holder for two rate flags, not a Room entity; both flags default to false.
 */
package app.order

data class DisabledRateModel(
  val isDisabled: Boolean = false,
  val isMax: Boolean = false
)

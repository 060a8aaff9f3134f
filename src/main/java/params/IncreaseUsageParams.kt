package params

/**
 * Sent as the body of an increase-usage call: the plan rule (e.g. "cek-resi-max") and how much to
 * add to its usage.
 */
data class IncreaseUsageParams(
    val featureKey: String,
    val count: Int = 1,
) {
    /** Callers reading usage call the same key the rule key. */
    val ruleKey: String get() = featureKey
}

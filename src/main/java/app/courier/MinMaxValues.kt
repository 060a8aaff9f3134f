/*
 * Groups optional lower and upper bounds for six courier price categories, a performance score and
 * a success-rate score, plus two optional flags.
 */
package app.courier

/**
 * Every property is nullable and has no default, so each construction must pass all eighteen
 * values, nulls included.
 */
data class MinMaxValues(
        val minRegulerCourierPrice : Int?,
        val maxRegulerCourierPrice : Int?,
        val minExpressCourierPrice : Int?,
        val maxExpressCourierPrice : Int?,
        val minTruckingCourierPrice : Int?,
        val maxTruckingCourierPrice : Int?,
        val minCargoCourierPrice : Int?,
        val maxCargoCourierPrice : Int?,
        val minSameDayCourierPrice : Int?,
        val maxSameDayCourierPrice : Int?,
        val minInstantCourierPrice : Int?,
        val maxInstantCourierPrice : Int?,
        val minPerformanceScore : Int?,
        val maxPerformanceScore : Int?,
        val minSuccessRateScore : Int?,
        val maxSuccessRateScore : Int?,
        val isDiscount : Boolean?,
        val isCashback : Boolean?
)

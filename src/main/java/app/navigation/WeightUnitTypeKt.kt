/*
 * Gives each WeightUnitType a symbol, a name and a scale number; GRAM gets gram values, and every
 * other unit gets kilogram values.
 */
package app.navigation

import id.co.lanletec.consts.WeightUnitType

val WeightUnitType.unitSymbol: String
    get() = when (this) {
        WeightUnitType.GRAM -> "gr"
        else -> "kg"
    }

val WeightUnitType.unitScale: Int
    get() = when (this) {
        WeightUnitType.GRAM -> 2
        else -> 1
    }

val WeightUnitType.unitName: String
    get() = when (this) {
        WeightUnitType.GRAM -> "gram"
        else -> "kilogram"
    }

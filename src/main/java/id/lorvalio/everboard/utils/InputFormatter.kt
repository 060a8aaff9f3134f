package id.lorvalio.everboard.utils

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Shapes what is typed into a panel field. formatText is the rule; the other members apply it to a
 * field's value. By default text is taken as it is.
 */
interface InputFormatter {
    fun formatText(text: String): String = text

    fun formatPhoneNumber(text: String): String = formatText(text)

    /**
     * The value with its text formatted. When formatting changed the text, the cursor goes to its
     * end; otherwise the value, selection included, is returned as it was.
     */
    fun transformInput(value: TextFieldValue): TextFieldValue {
        val text = formatText(value.text)
        return if (text == value.text) value else TextFieldValue(text, TextRange(text.length))
    }

    /**
     * A move of the cursor alone passes unchanged; a change of the text is formatted.
     */
    fun onInputTextChange(newValue: TextFieldValue, oldValue: TextFieldValue): TextFieldValue =
        if (newValue.text == oldValue.text) newValue else transformInput(newValue)

    fun onInputPhoneNumber(newValue: TextFieldValue, oldValue: TextFieldValue): TextFieldValue =
        onInputTextChange(newValue, oldValue)
}

open class DefaultInputFormatter : InputFormatter

typealias NoneFormatter = DefaultInputFormatter

typealias TextInputFormatter = DefaultInputFormatter

/**
 * Digits only, at most maxLength of them: "12a34" gives "1234".
 */
class MaxLengthFormatter(private val maxLength: Int = 15) : InputFormatter {
    override fun formatText(text: String): String = text.filter { it in '0'..'9' }.take(maxLength)
}

/**
 * A decimal number: digits and one point, a comma counting as the point. "1,5" gives "1.5" and
 * "1.2.3" gives "1.23".
 */
class DecimalFormatter : InputFormatter {
    override fun formatText(text: String): String {
        val number = text.replace(',', '.').filter { it in '0'..'9' || it == '.' }
        val point = number.indexOf('.')
        return if (point < 0) number else number.substring(0, point + 1) + number.substring(point + 1).replace(".", "")
    }
}

/**
 * A phone number as its msisdn is stored, the order mappers putting 62 in front: digits only, without
 * the country code 62 or else without the leading 0. "+62 812-345" and "0812345" give "812345".
 * While typing, the field keeps the digits as typed; formatPhoneNumber then stores them in that form.
 */
class PhoneNumberFormatter : InputFormatter {
    fun format(text: String): String = formatText(text)

    override fun formatText(text: String): String {
        val digits = text.filter { it in '0'..'9' }
        return if (digits.startsWith("62")) digits.drop(2) else digits.removePrefix("0")
    }

    override fun onInputPhoneNumber(newValue: TextFieldValue, oldValue: TextFieldValue): TextFieldValue =
        newValue.copy(text = newValue.text.filter { it in '0'..'9' })
}

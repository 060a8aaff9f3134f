package analytics

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun formatRupiah(amount: Int): String {
    val localeID = Locale("id", "ID")
    val formatRupiah = NumberFormat.getCurrencyInstance(localeID)
    val currency = Currency.getInstance("IDR")
    // Rupiah amounts are shown without decimals, so 15000 formats with no fraction part.
    formatRupiah.maximumFractionDigits = 0
    formatRupiah.currency = currency
    return formatRupiah.format(amount)
}

// The extension form some callers use.
fun Int.currency() = formatRupiah(this)

// The object form some callers use.
object CurrencyFormatter {
    fun formatRupiah(amount: Int) = analytics.formatRupiah(amount)
}

/*
 * Checks that formatRupiah(15000) gives Rp15.000, with the thousands grouped by a dot and no
 * fraction, once all spaces are stripped.
 */
package analytics

import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatterTest {
    @Test
    fun rupiahHasNoFractionAndGroupsThousands() {
        assertEquals("Rp15.000", formatRupiah(15000).replace('\u00a0', ' ').replace(" ", ""))
    }
}

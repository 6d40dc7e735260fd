/*
 * Checks that GeneralUtils.checkForValidity accepts a yyyy-MM-dd date up to and including today,
 * and rejects past dates and text that is not a date.
 */
package `in`.calvaria.mesanger.utils

import `in`.calvaria.mesanger.AppTest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class GeneralUtilsTest : AppTest() {

    @Test
    fun validityHoldsUpToAndIncludingItsDay() {
        // Today's date is built when the test runs, so the boundary case always falls on the
        // current day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertEquals(
            listOf(false, true, true, false),
            listOf("2000-01-01", today, "2999-12-31", "soon").map(GeneralUtils::checkForValidity))
    }
}

/*
 * Tests the Room DAOs directly, running every test body off the main thread. They cover insert
 * conflicts that replace a row, deletion by id or by number, lookups that need an exact match, the
 * table and column names in the SQL schema, the statistics row that is absent until inserted, and
 * how the newest unsent entry is chosen.
 */
package `in`.calvaria.mesanger.database

import `in`.calvaria.mesanger.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DatabaseTest : AppTest() {

    @Test
    fun loginDetailsWithTheSameIdReplaceTheOldRowAndDeleteEmptiesTheTable() = offMain {
        val dao = db.loginDetailsDao()
        dao.insertLoginDetails(sender("Asha"))
        dao.insertLoginDetails(sender("Ravi"))
        // Both rows carry id "7", so the second insert replaces the first instead of adding a row.
        assertEquals(listOf(sender("Ravi")), dao.getAllLoginDetails())

        dao.deleteLoginDetails()
        assertTrue(dao.getAllLoginDetails().isEmpty())
    }

    @Test
    fun blockedContactsAreAddedReplacedFoundAndDeletedById() = offMain {
        val dao = db.blockedContactDao()
        dao.insert(BlockedContact(name = "Asha", phoneNumbers = "9876543210"))
        dao.insert(BlockedContact(name = "Ravi", phoneNumbers = "9123456780"))
        // Contacts get generated ids; this id is kept so that the later replace and delete can
        // target the same row.
        val asha = dao.getBlockedContactByPhoneNumber("9876543210")!!
        assertEquals(2, dao.getBlockedContacts().size)
        // Lookup compares the exact stored text, so the same number with a country prefix is not
        // found.
        assertNull(dao.getBlockedContactByPhoneNumber("+91 9876543210"))

        // A copy with the same id replaces the row, changing the name while the count stays at
        // two.
        dao.insert(asha.copy(name = "Asha K"))
        assertEquals("Asha K", dao.getBlockedContactByPhoneNumber("9876543210")!!.name)
        assertEquals(2, dao.getBlockedContacts().size)

        // Deletion matches only by id, so empty name and number fields still remove the row.
        dao.delete(BlockedContact(asha.id, "", ""))
        assertEquals(listOf("Ravi"), dao.getBlockedContacts().map { it.name })
    }

    @Test
    fun rowsAreStoredUnderTheTableAndColumnNamesOfTheirEntities() = offMain {
        db.blockedContactDao().insert(BlockedContact(name = "Asha", phoneNumbers = "9876543210"))
        db.loginDetailsDao().insertLoginDetails(sender())
        // Raw queries through the open helper check the SQL names the entities map to, independent
        // of the Kotlin property names.
        val sql = db.openHelper.readableDatabase
        sql.query("SELECT phone_numbers FROM blocked_contact").use {
            assertTrue(it.moveToFirst())
            assertEquals("9876543210", it.getString(0))
        }
        sql.query("SELECT login_code, sender_status FROM login_details").use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("CODE7", "active"), listOf(it.getString(0), it.getString(1)))
        }
    }

    @Test
    fun statsAreEmptyUntilInserted() = offMain {
        val dao = db.messageStatsDao()
        // Before the first insert there is no statistics row, and getStats gives null.
        assertNull(dao.getStats())

        dao.insertStats(MessageStats(whatsAppManual = 2, whatsAppAutomate = 3, sms = 4))
        // The inserted row is given id 1, which is the first value of MessageStats.
        assertEquals(MessageStats(1, 2, 3, 4), dao.getStats())
    }

    @Test
    fun lastUnsentIsTheNewestAndDeleteByNumberRemovesOnlyThatNumber() = offMain {
        val dao = db.unsentListDao()
        dao.insertUnsentList(UnsentList(name = "Asha", mobileNumber = "1", type = true, timeStamp = 20))
        dao.insertUnsentList(UnsentList(name = "Ravi", mobileNumber = "2", type = false, timeStamp = 10))
        // The row with the larger timestamp, 20 against 10, is returned even though it was
        // inserted first, so the order comes from the timestamp and not from insertion.
        assertEquals("Asha", dao.getLastUnsent()!!.name)

        dao.deleteByMobileNumber("1")
        // Only the row for number "1" is removed; the remaining row keeps its generated id 2.
        assertEquals(listOf(UnsentList(2, "Ravi", "2", false, 10)), dao.getUnsentList())
    }

    @Test
    fun messageHistoryIsFoundAndDeletedByExactNumber() = offMain {
        val dao = db.messageHistoryDao()
        dao.insertMessageHistory(MessageHistory("9876543210", "100"))
        dao.insertMessageHistory(MessageHistory("9123456780", "200"))
        assertEquals(listOf(MessageHistory("9876543210", "100")), dao.getMessageHistoryByMobileNumber("9876543210"))
        // The query compares the number exactly, so the prefixed form finds nothing.
        assertTrue(dao.getMessageHistoryByMobileNumber("+919876543210").isEmpty())

        dao.deleteMessageHistoryByMobileNumber("9876543210")
        assertEquals(listOf(MessageHistory("9123456780", "200")), dao.getAllMessageHistory())
    }
}

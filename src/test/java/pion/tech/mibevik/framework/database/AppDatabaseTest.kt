/*
 * Builds the app's Room database through RoomModule and runs a coin and a gem through insert,
 * list, lookup by id and delete, reading each LiveData query with await. A second test checks that
 * resources from the linked modules resolve to their entry names, and that _16dp is 16 dp in
 * pixels.
 */
package pion.tech.mibevik.framework.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pion.tech.mibevik.framework.database.entities.CoinEntity
import pion.tech.mibevik.framework.database.entities.GemEntity
import pion.tech.mibevik.framework.di.RoomModule
import pion.tech.mibevik.host.bindRoomInvalidationService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun savesListsAndDeletesCoinsAndGems() = runBlocking {
        // Bound before the database is built, as the view model test also does.
        bindRoomInvalidationService(context)
        val db = RoomModule.provideDatabase(context)
        val coinDao = RoomModule.provideCoinDao(db)
        val gemDao = RoomModule.provideGemDao(db)

        val coinId = coinDao.insert(CoinEntity(coinImage = "/c.png", coinName = "Dime", coinDetail = "Silver",
            dateSaved = "01/02/2024", timeSaved = "10:00"))
        gemDao.insert(GemEntity(gemImage = "/g.png", gemName = "Ruby", gemDetail = "Red",
            dateSaved = "03/04/2024", timeSaved = "11:30"))

        val coins = coinDao.getAllCoin().await()
        assertEquals(listOf("Dime"), coins.map { it.coinName })
        // insert returns the new row's id, which the listed coin carries.
        assertEquals(coinId, coins.single().coinId)
        assertEquals("Silver", coinDao.getCoinById(coinId).await().coinDetail)
        val gem = gemDao.getAllGem().await().single()
        assertEquals("Ruby" to "11:30", gem.gemName to gem.timeSaved)

        coinDao.delete(coins.single())
        gemDao.delete(gem)
        assertEquals(emptyList<CoinEntity>(), coinDao.getAllCoin().await())
        assertEquals(emptyList<GemEntity>(), gemDao.getAllGem().await())
    }

    @Test
    fun linkedResourcesCarryTheGivenIds() {
        val res = context.resources
        assertEquals("app_name", res.getResourceEntryName(pion.tech.commonRes.R.string.app_name))
        assertEquals("Theme.BaseClean", res.getResourceEntryName(co.mibevik.R.style.Theme_BaseClean))
        assertEquals("white", res.getResourceEntryName(pion.tech.commonRes.R.color.white))
        assertEquals("_16dp", res.getResourceEntryName(mirivo.autodimens.R.dimen._16dp))
        // getDimension returns pixels, so 16 dp is scaled by the display density.
        assertEquals(16f * res.displayMetrics.density, res.getDimension(mirivo.autodimens.R.dimen._16dp))
    }

    /** Waits for Room's background query to post its value to the main looper. */
    private fun <T> LiveData<T>.await(): T {
        // NONE marks that no value has arrived yet, so a null posted by the query still ends the
        // wait.
        var result: Any? = NONE
        val observer = androidx.lifecycle.Observer<T> { result = it }
        // observeForever makes the LiveData active, and Room runs the query only then.
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 5000
        while (result === NONE && System.currentTimeMillis() < deadline) {
            // Idling the main looper delivers the posted value to the observer; the loop gives up
            // after 5 s.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Removed so that later table changes stop writing to result.
        removeObserver(observer)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * A private sentinel that no query can return.
     */
    private object NONE
}

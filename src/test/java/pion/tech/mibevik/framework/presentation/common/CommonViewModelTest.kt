/*
 * Runs CommonViewModel against a StubServer on a free port and a Room database built as in the
 * app. The server holds copies of the data set's JSON files with a chosen gold_prices.json.
 * viewModel points Constant's URLs at the server before Retrofit is built, and restore puts them
 * back and stops every server after each test. Results are read by polling LiveData while the main
 * looper idles.
 */
package pion.tech.mibevik.framework.presentation.common

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pion.tech.mibevik.framework.di.ApiModule
import pion.tech.mibevik.framework.di.RoomModule
import pion.tech.mibevik.framework.model.GoldPriceModel
import pion.tech.mibevik.host.bindRoomInvalidationService
import pion.tech.mibevik.util.Constant
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonViewModelTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so this holds the URLs from before the test
     * changes them.
     */
    private val settings = Constant.BASE_URL to Constant.GOLD_PRICE_URL
    private val servers = mutableListOf<StubServer>()

    @After
    fun restore() {
        Constant.BASE_URL = settings.first
        Constant.GOLD_PRICE_URL = settings.second
        servers.forEach { it.stop() }
    }

    /** The stub server on a free port, with the data set's files and [prices] as its price history. */
    private fun serverWithPrices(prices: String): StubServer {
        val dir = Files.createTempDirectory("data").also { it.toFile().deleteOnExit() }
        Files.list(Paths.get("stubs/server/data")).filter { it.toString().endsWith(".json") }
            .forEach { Files.copy(it, dir.resolve(it.fileName)) }
        // Written over the copied gold_prices.json, so each test sets its own price history.
        Files.writeString(dir.resolve("gold_prices.json"), prices)
        // deleteOnExit works in reverse order of registration, so these files go before the folder
        // registered earlier, and the folder is then empty when it is deleted.
        dir.toFile().listFiles()!!.forEach { it.deleteOnExit() }
        // Port 0 takes a free port; the server is kept so that restore can stop it.
        return StubServer.start(0, dir).also { servers += it }
    }

    /** A view model as the app builds it, reading the server's API and price page. */
    private fun viewModel(server: StubServer): CommonViewModel {
        // provideRetrofit gets no URL here, so the base URL must be set on Constant before it
        // runs.
        Constant.BASE_URL = server.baseUrl()
        Constant.GOLD_PRICE_URL = server.baseUrl() + StubServer.PRICE_PAGE_PATH.drop(1)
        bindRoomInvalidationService(context)
        val db = RoomModule.provideDatabase(context)
        return CommonViewModel(RoomModule.provideGemDao(db), RoomModule.provideCoinDao(db),
            ApiModule.provideApiInterface(ApiModule.provideRetrofit()))
    }

    private fun <T> LiveData<T>.awaitUntil(done: (T?) -> Boolean): T? {
        // Up to 200 polls 25 ms apart, about 5 s; the value is checked after each idle of the main
        // looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(value)) return value
            Thread.sleep(25)
        }
        throw AssertionError("no answer, last value $value")
    }

    @Test
    fun minesByContinentKeepOnlyThatContinentsMinesAndAnUnknownContinentIsAnError() {
        val vm = viewModel(serverWithPrices("[]"))
        val finished = { s: GetGoldMineUiState? -> s is GetGoldMineUiState.Success || s == GetGoldMineUiState.Error }
        vm.getAllGoldMineByContinentId(1)
        val asia = vm.getGoldMineUiState.awaitUntil(finished) as GetGoldMineUiState.Success
        assertEquals(listOf("Grasberg", "Muruntau"), asia.listGoldMine.map { it.name })
        assertEquals(setOf("Asia"), asia.listGoldMine.map { it.country.continent.name }.toSet())
        assertEquals(asia.listGoldMine, vm.listGoldMine.value)
        vm.getAllGoldMineByContinentId(4)
        // Excluding the earlier Success keeps the poll from returning the Asia state, which is
        // still held until the new call finishes.
        val america = vm.getGoldMineUiState.awaitUntil { it != asia && finished(it) } as GetGoldMineUiState.Success
        assertEquals(listOf("Carlin Trend", "Yanacocha"), america.listGoldMine.map { it.name })
        vm.getAllGoldMineByContinentId(99)
        assertEquals(GetGoldMineUiState.Error, vm.getGoldMineUiState.awaitUntil { it != america && finished(it) })
        // The Error for continent 99 leaves listGoldMine at the America list.
        assertEquals(america.listGoldMine, vm.listGoldMine.value)
    }

    @Test
    fun pricePageRowsGiveDayMonthYearDatesNumbersWithoutSeparatorsAndEitherChange() {
        val vm = viewModel(serverWithPrices("""[
            {"date": "2024-01-05", "price": 12345.6, "open": 12000.0, "change": "+1.10%"},
            {"date": "2024-01-04", "price": null, "open": 2060.0, "change": "-0.50%"},
            {"date": "2023-12-29", "price": 2063.73, "change": "-0.20%"}]"""))
        // From the first row, 2024-01-05 becomes 5/1/2024, with day 5, month 1 and year 2024 and
        // no leading zeros. 12345.6 comes back whole, a null price gives 0f, a missing open is
        // accepted and the change passes through.
        assertEquals(listOf(
            GoldPriceModel("5/1/2024", "5", "1", "2024", 12345.6f, "+1.10%"),
            GoldPriceModel("4/1/2024", "4", "1", "2024", 0f, "-0.50%"),  // no price cell
            GoldPriceModel("29/12/2023", "29", "12", "2023", 2063.73f, "-0.20%"),
        ), vm.listGoldPriceLive.awaitUntil { it != null })
        val noRows = viewModel(serverWithPrices("[]"))
        // An empty history gives an empty list, not null.
        assertEquals(emptyList<GoldPriceModel>(), noRows.listGoldPriceLive.awaitUntil { it != null })
    }
}

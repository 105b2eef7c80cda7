/*
 * Checks the gold-mine map from a new user's home: markers, the mine card's next and previous, the
 * detail screen, place search and the continents list. The setup clears the map-onboarding flag
 * and walks the first-run screens. openMap then taps through to the map, and openContinents
 * navigates straight to the continents screen. Markers are read from the screen dump, and
 * "geocode" commands register a place for a name before a search types it.
 */
package pion.tech.mibevik.framework

import androidx.navigation.fragment.NavHostFragment
import co.mibevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pion.tech.mibevik.host.Host

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class GoldMapTest {
    private lateinit var host: Host

    /** A new user (a new process: map onboarding not seen yet) at home. */
    @Before
    fun newUserAtHome() {
        // The flag is held on the class and outlives a single test in the JVM, so it is cleared
        // before each launch.
        MainActivity.isShowOnboardGoldMap = false
        host = Host.launch()
        listOf("tap \"English\"", "tap tvNext", "tap ivNext", "swipe viewPager left", "swipe viewPager left",
            "tap ivNext", "tap btnIncludeAdsVersion", "tap btnApply").forEach { host.command(it) }
    }

    private fun screen() = host.command("screen")!!

    private fun run(vararg lines: String) = lines.forEach { host.command(it) }

    /** The markers shown on the map stand-in, each as its "<lat>, <lon>". */
    private fun markers(screen: String) =
        Regex("""^- "(-?[\d.]+, -?[\d.]+)"$""", RegexOption.MULTILINE).findAll(screen).map { it.groupValues[1] }.toList()

    /**
     * Later entries in the same test reach the map with the single tile tap, as the end of the
     * first test shows.
     */
    private fun openMap() = run("tap layoutMibeVik", "tap btnNext", "tap btnNext", "tap btnWatchAds")

    /** Nothing in the app leads to the continents screen; the test takes its action from home. */
    private fun openContinents() {
        (host.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .navController.navigate(R.id.action_homeFragment_to_mibeVikFragment)
        // Lets the navigation settle before the next command reads the screen; callers are at
        // home, from the setup or after a back.
        host.command("wait 500")
    }

    @Test
    fun newUserOpensTheMapSeesAMineInDetailAndSearchesAPlace() {
        openMap()
        val map = screen()
        assertTrue(map, map.startsWith("at mibeVikMapFragment"))
        assertEquals(7, markers(map).size)
        run("tap \"-26.42, 27.67\"", "tap tvSeeMore")
        val detail = screen()
        assertTrue(detail, detail.startsWith("at mibeVikDetailFragment") && detail.contains("tvGoldMineName \"South Deep\""))
        run("tap ivNextPosition", "back")
        val back = screen()
        // Next on the detail screen moves the selection, and back shows that mine centred with
        // only its own marker.
        assertTrue(back, back.contains("tvGoldMineName \"Carlin Trend\"") && back.contains("camera 40.8600, -116.3300"))
        assertEquals(listOf("40.86, -116.33"), markers(back))
        // The place is registered before typing; after the wait, the ad button moves the camera to
        // it at zoom 7.
        run("geocode 48.8566 2.3522 Paris", "type edtSearch Paris", "wait 500", "tap btnWatchAds")
        assertTrue(screen().contains("camera 48.8566, 2.3522 zoom 7.0"))
        run("back", "tap layoutMibeVik")
        assertTrue(screen().startsWith("at mibeVikMapFragment"))
    }

    @Test
    fun aMarkerShowsItsOwnMineAndNextPreviousWrapAroundTheCountrySortedList() {
        openMap()
        // Sorted by country, Muruntau (Uzbekistan) is last and Kittila (Finland) first.
        host.command("tap \"41.51, 64.58\"")
        assertTrue(screen().contains("tvGoldMineName \"Muruntau\""))
        host.command("tap ivNextPosition")
        assertTrue(screen().contains("tvGoldMineName \"Kittila\""))
        host.command("tap ivBackPosition")
        assertTrue(screen().contains("tvGoldMineName \"Muruntau\""))
        run("tap tvSeeMore", "tap ivNextPosition")
        assertTrue(screen().contains("tvGoldMineName \"Kittila\""))
        host.command("tap ivBackPosition")
        assertTrue(screen().contains("tvGoldMineName \"Muruntau\""))
    }

    @Test
    fun theContinentsScreenOpensTheMapOnAContinentsMinesOrASearchedPlace() {
        openContinents()
        run("tap \"Top 10 largest gold mines in Africa\"", "wait 500")
        val map = screen()
        assertTrue(map, map.startsWith("at mibeVikMapFragment"))
        // Sorted, so the check does not depend on the order of the markers in the dump.
        assertEquals(listOf("-26.42, 27.67", "6.2, -1.67"), markers(map).sorted())
        // Lima is registered before the continents screen reopens, and its search then gives a
        // camera on Lima at zoom 7.
        run("back", "geocode -12.0464 -77.0428 Lima")
        openContinents()
        run("type edtSearch Lima", "wait 500")
        assertTrue(screen().contains("camera -12.0464, -77.0428 zoom 7.0"))
    }

    @Test
    fun anUnknownPlaceShowsTheNotFoundToast() {
        openMap()
        run("type edtSearch Atlantis", "wait 500")
        assertTrue(screen().contains("toast \"Can't find this location\""))
        run("back")
        openContinents()
        run("type edtSearch Atlantis", "wait 500")
        val continents = screen()
        // A failed search leaves the user on the continents screen with the toast.
        assertTrue(continents, continents.startsWith("at mibeVikFragment") && continents.contains("toast \"Can't find this location\""))
    }
}

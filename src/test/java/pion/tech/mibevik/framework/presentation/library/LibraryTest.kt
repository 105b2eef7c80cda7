/*
 * Tests the gem library, the coin library and home's gem list, and defines newUserAtHome, which
 * GoldRateTest shares. Each test launches a fresh Host, sends it text commands and reads the
 * "screen" dump, which lists each shown view as its id name and then its quoted text. names pulls
 * the tvName texts out of that dump in view-tree order.
 */
package pion.tech.mibevik.framework.presentation.library

import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pion.tech.mibevik.framework.model.GemModel
import pion.tech.mibevik.framework.presentation.home.HomeFragment
import pion.tech.mibevik.host.Host

/** A new user's way to home, as the start command takes it. */
fun newUserAtHome(): Host = Host.launch().apply {
    // The steps run in order, because each tap targets a view that the step before it brings up.
    // They tap the English entry, page the viewPager twice, pick btnIncludeAdsVersion and apply.
    // The final wait 1500 moves the app's clock on and gives its background threads real time, so
    // that home has loaded.
    listOf("tap \"English\"", "tap tvNext", "tap ivNext", "swipe viewPager left", "swipe viewPager left",
        "tap ivNext", "tap btnIncludeAdsVersion", "tap btnApply", "wait 1500").forEach { command(it) }
}

/**
 * The dump only holds shown views, so names lists only the rows that the list has laid out, not
 * every item in the adapter.
 */
private fun names(screen: String) = Regex("tvName \"(.*)\"").findAll(screen).map { it.groupValues[1] }.toList()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class LibraryTest {

    @Test
    fun seeAllGemsOpensTheLibrarySortedByNameItsSearchFiltersAndAGemOpensItsInfo() {
        val host = newUserAtHome()
        host.command("tap ivAllGem")
        val library = host.command("screen")!!
        assertTrue(library, library.startsWith("at libraryFragment") && library.contains("tvGemLib \"Gem Library\""))
        // The library opens sorted by name: all eight gems, in alphabetical order.
        assertEquals(listOf("Amethyst", "Diamond", "Emerald", "Garnet", "Opal", "Ruby", "Sapphire", "Topaz"), names(library))
        // Typing sets the text and sends IME done. Only "Garnet" of the eight names contains "ar",
        // so the filter matches a substring.
        host.command("type edtSearch ar")
        assertEquals(listOf("Garnet"), names(host.command("screen")!!))
        host.command("type edtSearch quartz")
        // A filter that matches nothing leaves an empty list, not an error row.
        assertEquals(emptyList<String>(), names(host.command("screen")!!))
        // The filter is applied again so that Garnet's row is shown, which lets it be tapped by
        // its text.
        host.command("type edtSearch ar")
        host.command("tap \"Garnet\"")
        host.command("wait 1500")
        val info = host.command("screen")!!
        assertTrue(info, info.startsWith("at resultFragment") && info.contains("tvGemName \"Garnet\"") &&
            info.contains("tvGemDetail \"A family of silicate minerals"))
        // ivGem must hold a drawable once the 1500 ms wait is over.
        assertNotNull(host.activity.findViewById<ImageView>(R.id.ivGem)!!.drawable)
    }

    @Test
    fun homeShowsTheFirstSixGemsOrAllOfFewer() {
        val host = newUserAtHome()
        val gems = host.activity.findViewById<RecyclerView>(R.id.rcvGems)!!
        // Home shows 6 items although the data set holds eight.
        assertEquals(6, gems.adapter!!.itemCount) // eight in the data set
        val nav = host.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        val home = nav.childFragmentManager.fragments.first() as HomeFragment
        // Replacing the shared view model's gem list with three made-up gems shows that home's
        // list follows that value, and shows all items when there are fewer than six.
        home.commonViewModel.listLibGem.value = List(3) { GemModel(it.toLong(), "gem-ruby.png", "Gem $it", "") }
        // settle runs the queued main-thread work and draws a frame, so the adapter's new count
        // can be read.
        host.settle()
        assertEquals(3, gems.adapter!!.itemCount)
    }

    @Test
    fun theCoinMoreCellOpensTheCoinLibrarySortedAndSearchIgnoresCaseAndClearingRestoresAll() {
        val host = newUserAtHome()
        host.command("tap \"More\"")
        val library = host.command("screen")!!
        assertTrue(library, library.contains("tvGemLib \"Coin Library\""))
        val all = names(library)
        assertEquals(8, all.size)
        // The names come in ascending String order, which is case-sensitive compareTo order.
        assertEquals(all.sorted(), all)
        // Upper-case "LEAF" finds "Canadian Maple Leaf", so the search ignores case.
        host.command("type edtSearch LEAF")
        assertEquals(listOf("Canadian Maple Leaf"), names(host.command("screen")!!))
        // command splits on spaces and drops empty words, so arg is just ["edtSearch"] and the
        // typed value is "", which clears the box.
        host.command("type edtSearch ")
        assertEquals(all, names(host.command("screen")!!))
        // Tapping by text needs Krugerrand's row to be shown once the whole list is back.
        host.command("tap \"Krugerrand\"")
        assertTrue(host.command("screen")!!.contains("tvGemName \"Krugerrand\""))
    }
}

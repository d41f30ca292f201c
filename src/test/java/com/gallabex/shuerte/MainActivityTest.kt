/*
 * Robolectric tests that launch MainActivity and drive it only through taps. Each tap idles the
 * main looper so that posted navigation and bar animations finish before the test asserts. The
 * tests then check the current destination, the URL each web view last loaded, its file-access
 * settings and the bar's vertical offset. Most flows go through the dashboard tab first, because
 * the settings button and the cards are reached from there.
 */
package com.gallabex.shuerte

import android.os.Looper
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.webkit.WebView
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly set-up
     * activity on the home destination.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val bar get() = activity.binding.bottomBar

    /**
     * Runs the paused main looper forward one second, which is longer than the bar's 300 ms slide.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(view: View) = view.performClick().also { idle() }

    private fun tap(id: Int) = tap(activity.findViewById<View>(id))

    /**
     * Tabs are the bar's children in menu order, so 0 is Home and 1 is Dashboard, as the launch
     * test checks.
     */
    private fun tab(index: Int) = tap(bar.getChildAt(index))

    /**
     * The !! fails the test if the controller has no destination yet.
     */
    private fun destination() = activity.navController.currentDestination!!.id

    private fun webView(id: Int) = activity.findViewById<WebView>(id)

    /** The URL the web view loaded, once the asset it names is seen to open. */
    private fun loadedAsset(id: Int): String {
        // Stripping the prefix leaves an asset path, and open throws if that file is missing, so a
        // wrong path fails the test.
        val url = shadowOf(webView(id)).lastLoadedUrl
        activity.assets.open(url.removePrefix("file:///android_asset/")).close()
        return url
    }

    @Test
    fun launchHidesTheActionBarAndShowsHomeAndTheBar() {
        assertFalse(activity.supportActionBar!!.isShowing)
        val flags = FLAG_FULLSCREEN or FLAG_KEEP_SCREEN_ON
        // Masking with both flags checks that each one is set and ignores any other window flags.
        assertEquals(flags, activity.window.attributes.flags and flags)
        assertEquals(R.id.homeFragment, destination())
        assertEquals(listOf("Home", "Dashboard"), (0..1).map { (bar.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun barTabsSwitchBetweenHomeAndDashboard() {
        tab(1)
        assertEquals(R.id.dashboardFragment, destination())
        tab(0)
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun homeWithoutArgumentShowsTheLocalPageWithFileAccess() {
        assertEquals("file:///android_asset/web/yueqi/jianfan.html", loadedAsset(R.id.third_webview2))
        assertTrue(webView(R.id.third_webview2).settings.run { allowFileAccess && allowContentAccess })
    }

    @Test
    fun dashboardCardsOpenTheirRemotePagesOnHomeWithoutFileAccess() {
        // Card i expects page i + 1; for example, the second card (i = 1) expects shubote2.html.
        for ((i, card) in listOf(R.id.shubote1, R.id.shubote2, R.id.shubote3).withIndex()) {
            // Each pass goes back to the dashboard first, because the previous card left the app
            // on home.
            tab(1)
            tap(card)
            assertEquals(R.id.homeFragment, destination())
            val webView = webView(R.id.third_webview2)
            assertEquals("http://www.demo-site.example/shubote/shubote${i + 1}.html", shadowOf(webView).lastLoadedUrl)
            assertFalse(webView.settings.run { allowFileAccess || allowContentAccess })
        }
    }

    @Test
    fun settingsButtonOpensSettingsAndSlidesTheBarAway() {
        tab(1)
        tap(R.id.button_setting)
        assertEquals(R.id.settingFragment, destination())
        assertTrue(bar.height > 0)
        // The bar should be pushed down by exactly its own height, off the bottom edge.
        assertEquals(bar.height.toFloat(), bar.translationY)
    }

    @Test
    fun settingsCardsOpenTheirLocalPages() {
        tab(1)
        tap(R.id.button_setting)
        for ((card, name) in listOf(R.id.yinsi_card to "yinsi", R.id.xieyi_card to "xieyi", R.id.fankui_card to "fankui")) {
            tap(card)
            assertEquals("file:///android_asset/json/$name.html", loadedAsset(R.id.third_webview))
            // Popping straight back to settings lets the next card be tapped without a close
            // button.
            activity.navController.popBackStack()
            idle()
        }
    }

    @Test
    fun pageCloseButtonGoesBackToSettings() {
        tab(1)
        tap(R.id.button_setting)
        tap(R.id.yinsi_card)
        tap(R.id.third_close_button)
        assertEquals(R.id.settingFragment, destination())
    }

    @Test
    fun settingsCloseButtonGoesBackToTheDashboardWithTheBar() {
        tab(1)
        tap(R.id.button_setting)
        tap(R.id.third_close_button2)
        assertEquals(R.id.dashboardFragment, destination())
        assertEquals(0f, bar.translationY)
        tab(0)
        assertEquals(R.id.homeFragment, destination())
    }
}

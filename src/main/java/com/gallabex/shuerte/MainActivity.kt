/*
 * Sets up the single host activity: a fullscreen, always-on window with the action bar hidden, a
 * hand-built view binding for the bottom bar, and a NavController from the main_fragment host. The
 * bottom bar gets its items from a menu resource inflated through an unshown PopupMenu and is then
 * tied to that NavController, so tapping an item navigates. Fragments that cast their activity to
 * this class call hideBottomBar to slide the bar out of view.
 */
package com.gallabex.shuerte

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.PopupMenu
import com.gallabex.shuerte.databinding.ActivityMainBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.Navigation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import me.ibrahimsn.lib.SmoothBottomBar
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate once the layout is set; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var binding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//        取消上拉状态栏，和保持常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
//        支持actionbar隐藏
        supportActionBar?.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 加载布局文件
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Fails fast at startup if the layout lacks bottomBar, reporting the missing id's resource
        // name instead of failing later on a null bar.
        val bottomBar = ViewBindings.findChildViewById(view, R.id.bottomBar) as SmoothBottomBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomBar))
        val layout = view as ConstraintLayout
        // The binding is assembled by hand from the inflated root and the bar, so the layout root
        // must be a ConstraintLayout or the cast above throws.
        binding = ActivityMainBinding(layout, bottomBar)
        // 使用 setContentView 设置布局
        setContentView(layout)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }

        // 设置状态栏颜色
            val primaryColor = resources.getColor(R.color.background)
            // Colours scoring above 225 on the 0..255 scale count as light, so the status bar
            // icons switch to dark.
            val isLightTheme = calculateLuminance(primaryColor) > 225
            // Runs only when the window is not fullscreen; since FLAG_FULLSCREEN is added at the
            // top of onCreate, the status bar colour is left alone while that flag stays set.
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) <= 0) {
                window.statusBarColor = primaryColor
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightTheme
            }

        // 获取导航控制器
        navController = Navigation.findNavController(this, R.id.main_fragment)
        // 使用graph的起始destination作为根级别目的地
        val configuration = AppBarConfiguration.Builder(
            hashSetOf(navController.graph.findStartDestination().id),
        ).build()
        // The start destination is the only top-level destination, so only other destinations get
        // an up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, configuration) // 设置顶部app bar，当用户在目的地之间导航时，该app bar会不断更新。
        // The popup is never shown; it only supplies an inflated Menu that setupWithNavController
        // reads its items from.
        val popup = PopupMenu(this, null)
        // Inflating the Popup using xml file
        popup.inflate(R.menu.bottom_nav_menu)

        (binding.bottomBar as SmoothBottomBar).setupWithNavController(popup.menu, navController)

    }

    // 按 38:75:15 的权重估算颜色亮度，结果范围 0..255
    private fun calculateLuminance(color: Int): Int {
        // The weights sum to 128, so shifting right by 7 divides by 128 and keeps the result
        // within 0..255, e.g. white gives (255*15 + 255*75 + 255*38) >> 7 = 255.
        return (Color.blue(color) * 15 + (Color.green(color) * 75 + Color.red(color) * 38)) shr 7
    }

    /**
     * 将底部导航栏向下移出屏幕
     */
     fun hideBottomBar() {
        (binding.bottomBar as SmoothBottomBar).clearAnimation()
        (binding.bottomBar as SmoothBottomBar).animate()
            .translationY((binding.bottomBar as SmoothBottomBar).height.toFloat())
            .setDuration(300)
    }
}

// Stand-in for the SmoothBottomBar library, which no registry here serves: a row with one tab
// per menu item; a tap goes to the item's destination, and the current destination's tab is marked.
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setupWithNavController(menu: Menu, navController: NavController) {
        removeAllViews()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Each tab is a plain child TextView showing only the title, while the library draws
            // its items, icons included, on its own canvas.
            val tab = TextView(context)
            tab.text = item.title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { NavigationUI.onNavDestinationSelected(item, navController) }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            for (i in 0 until menu.size()) {
                val marked = menu.getItem(i).itemId == destination.id
                val tab = getChildAt(i) as TextView
                tab.setBackgroundColor(if (marked) Color.rgb(21, 101, 192) else Color.TRANSPARENT)
                tab.setTextColor(if (marked) Color.WHITE else Color.DKGRAY)
            }
        }
    }
}

/*
 * A click handler that looks up the navigation controller through its fragment on each click and
 * uses its fixed index to choose between navigating and popping the back stack.
 */
package com.gallabex.shuerte.page2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gallabex.shuerte.R

/**
 * 0 打开设置，1..3 在首页打开对应的页面，4 返回上一个界面
 */
class FragmentClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val navController = NavHostFragment.findNavController(fragment)
        // Any index other than 0 and 4, negatives included, goes to home; index 2 passes canshu =
        // "shubote2".
        when (index) {
            0 -> navController.navigate(R.id.settingFragment)
            4 -> navController.popBackStack()
            else -> navController.navigate(R.id.homeFragment, Bundle().apply { putString("canshu", "shubote$index") })
        }
    }
}

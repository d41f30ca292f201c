/*
 * On click, either closes the current screen and slides the activity's bottom bar back to zero
 * offset over 300 ms, or opens one destination with a page name as its argument.
 */
package com.gallabex.shuerte.page2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gallabex.shuerte.MainActivity
import com.gallabex.shuerte.R

/**
 * 0..2 打开隐私、协议、反馈页面，3 关闭设置并让底部导航栏回到屏幕上
 */
class SettingClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val navController = NavHostFragment.findNavController(fragment)
        // The cast requires the fragment to be attached to a MainActivity.
        if (index == 3) {
            navController.popBackStack()
            (fragment.activity as MainActivity).binding.bottomBar.animate().translationY(0f).setDuration(300)
        } else {
            // Index 1 picks "xieyi"; any index outside 0..3 throws ArrayIndexOutOfBoundsException
            // here.
            val htmlname = arrayOf("yinsi", "xieyi", "fankui")[index]
            navController.navigate(R.id.yinsiFragment, Bundle().apply { putString("canshu", htmlname) })
        }
    }
}

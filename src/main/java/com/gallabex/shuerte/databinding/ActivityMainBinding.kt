package com.gallabex.shuerte.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * activity_main 的绑定：根布局和底部导航栏
 */
class ActivityMainBinding(val root: ConstraintLayout, val bottomBar: SmoothBottomBar)

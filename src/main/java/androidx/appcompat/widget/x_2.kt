package androidx.appcompat.widget

import androidx.constraintlayout.widget.ConstraintLayout
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * activity_main 的绑定：根布局和底部导航栏 b
 */
class x_2(val root: ConstraintLayout, val b: SmoothBottomBar)

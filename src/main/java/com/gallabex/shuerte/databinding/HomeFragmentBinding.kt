package com.gallabex.shuerte.databinding

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * fragment_home 的绑定
 */
class HomeFragmentBinding(val root: ConstraintLayout)

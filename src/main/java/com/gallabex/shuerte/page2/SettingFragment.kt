/*
 * Shows the settings page, whose three cards and close button share a SettingClickListener told
 * apart by an index. Views are looked up and wired in onCreateView, and each time the fragment
 * starts it asks the host MainActivity to slide the bottom bar away.
 */
package com.gallabex.shuerte.page2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.gallabex.shuerte.MainActivity
import com.gallabex.shuerte.R

class SettingFragment : Fragment() {
    /**
     * The three cards are lateinit and set in onCreateView, so they must not be read before the
     * view is created.
     */
    lateinit var yinsiCardView: CardView
    lateinit var xieyiCardView: CardView
    lateinit var fankuiCardView: CardView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_setting, container, false)
        yinsiCardView = root.findViewById(R.id.yinsi_card)
        xieyiCardView = root.findViewById(R.id.xieyi_card)
        fankuiCardView = root.findViewById(R.id.fankui_card)

        // 设置点击事件监听器
        yinsiCardView.setOnClickListener(SettingClickListener(this, 0))
        // The cards use indices 0 to 2 in yinsi, xieyi, fankui order; the close button takes 3.
        xieyiCardView.setOnClickListener(SettingClickListener(this, 1))
        fankuiCardView.setOnClickListener(SettingClickListener(this, 2))
        // 页面关闭按钮
        val returnButton: Button = root.findViewById(R.id.third_close_button2)
        returnButton.setOnClickListener(SettingClickListener(this, 3))
        return root
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * 在切换到本界面时取消底部导航。
     */
    override fun onStart() {
        // The cast below throws ClassCastException if this fragment is hosted by any activity
        // other than MainActivity.
        super.onStart()
        Log.d("mmm", "onStart onStart")
        (activity as MainActivity).hideBottomBar()
    }
}

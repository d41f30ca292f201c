/*
 * Inflates the dashboard and attaches a FragmentClickListener to the settings button and the three
 * cards, telling them apart by an index from 0 to 3. Everything happens in onCreateView; no state
 * is kept beyond the returned view.
 */
package com.gallabex.shuerte.page2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.gallabex.shuerte.R

class DashboardFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Each lookup below must find its view; a missing id returns null and setOnClickListener
        // then throws NullPointerException.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // 为设置按钮和每个卡片设置点击事件监听器
        view.findViewById<Button>(R.id.button_setting).setOnClickListener(FragmentClickListener(this, 0))
        // The cards use indices 1 to 3 in the order of their ids, and index 0 stays with the
        // settings button.
        view.findViewById<CardView>(R.id.shubote1).setOnClickListener(FragmentClickListener(this, 1))
        view.findViewById<CardView>(R.id.shubote2).setOnClickListener(FragmentClickListener(this, 2))
        view.findViewById<CardView>(R.id.shubote3).setOnClickListener(FragmentClickListener(this, 3))
        return view
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Shows a bundled HTML page from the assets json folder, named by the "canshu" argument, in a
 * WebView with file, content and JavaScript access on. Nothing loads without arguments; the close
 * button uses FragmentClickListener with index 4. Like the settings page, it hides the host's
 * bottom bar whenever it starts.
 */
package com.gallabex.shuerte.page2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.Fragment
import com.gallabex.shuerte.MainActivity
import com.gallabex.shuerte.R

class YinsiFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_yinsi, container, false)
        // 获取传递的参数
        if (getArguments() != null) {
            // May be null if the arguments lack "canshu"; the string template then turns it into
            // "null", giving json/null.html.
            val htmlname: String? = getArguments()?.getString("canshu")
            val webView: WebView = root.findViewById(R.id.third_webview)
            webView.getSettings().setAllowFileAccess(true);  // 设置支持访问文件
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true); //是否支持Javascript
            // The name becomes the file stem, e.g. "abc" loads json/abc.html under android_asset.
            webView.loadUrl("file:///android_asset/json/$htmlname.html")
        }
        // 页面关闭按钮
        val returnButton: Button = root.findViewById(R.id.third_close_button)
        // Index 4 comes after the dashboard's 0 to 3 on the same listener class.
        returnButton.setOnClickListener(FragmentClickListener(this, 4))

        return root
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * 在切换到本界面时取消底部导航。
     */
    override fun onStart() {
        // The bar is hidden on every start, including on return from the background, and the cast
        // requires a MainActivity host.
        super.onStart()
        Log.d("mmm", "onStart onStart")
        (activity as MainActivity).hideBottomBar()
    }
}

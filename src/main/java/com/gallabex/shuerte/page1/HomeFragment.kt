/*
 * Shows a WebView page chosen by the "canshu" argument, after checking that the layout holds both
 * the button and the third_webview2 WebView. onCreateView inflates and checks the layout, applies
 * broad WebView settings in setupWebView, then loadHtmlByParameter picks the page and narrows file
 * access for remote ones. The binding and WebView belong to one view lifecycle; the binding is
 * released in onDestroyView.
 */
package com.gallabex.shuerte.page1

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gallabex.shuerte.R
import com.gallabex.shuerte.databinding.HomeFragmentBinding

class HomeFragment : Fragment() {
    private var homeViewModel: HomeViewModel? = null
    var payed = false

    private var _binding: HomeFragmentBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView before setupWebView and loadHtmlByParameter use it.
     */
    private lateinit var firstWebView: WebView
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same HomeViewModel survives configuration changes.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // 检查布局中必需的控件
        var missingId = R.id.button
        // missingId always holds the last id checked, so the exception names the button if it is
        // missing and third_webview2 if only the WebView is missing.
        if ((ViewBindings.findChildViewById(view, R.id.button) as Button?) != null) {
            missingId = R.id.third_webview2
            if ((ViewBindings.findChildViewById(view, R.id.third_webview2) as WebView?) != null) {
                _binding = HomeFragmentBinding(view as ConstraintLayout)
                val root: View = binding.root
                firstWebView = root.findViewById(R.id.third_webview2)
                // WebView 设置
                setupWebView()
                // 获取传递的参数
                val parameter = arguments?.getString("canshu")
                // 根据参数加载相应的 HTML 文件
                parameter?.let { loadHtmlByParameter(it) }

                return root
            }
        }
        // Reached only when one of the two checks failed; the fragment never returns a view
        // without both controls.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun loadHtmlByParameter(parameter: String) {
        // "shubote1" to "shubote3" map to their remote pages; any other value, such as "abc",
        // loads the bundled jianfan.html.
        val htmlFileName = when (parameter) {
            "shubote1" -> "http://www.demo-site.example/shubote/shubote1.html"
            "shubote2" -> "http://www.demo-site.example/shubote/shubote2.html"
            "shubote3" -> "http://www.demo-site.example/shubote/shubote3.html"
            else -> "file:///android_asset/web/yueqi/jianfan.html" // 默认值
        }
        // 仅本地页面允许访问文件数据，远程页面不允许
        val isLocalPage = htmlFileName.startsWith("file:///android_asset/")
        // Overrides the true set in setupWebView: a remote page ends up with file and content
        // access off, a bundled asset page keeps them on.
        firstWebView.settings.allowFileAccess = isLocalPage
        firstWebView.settings.allowContentAccess = isLocalPage
        firstWebView.loadUrl(htmlFileName)
    }

    /**
     * Must run before loadHtmlByParameter, whose access settings would otherwise be overwritten
     * back to true.
     */
    private fun setupWebView() {
        val settings = firstWebView.settings
        settings.allowFileAccess = true  // 设置允许访问文件数据
        settings.allowContentAccess = true
        settings.javaScriptEnabled = true  // 是否支持Javascript
        settings.domStorageEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        // Passing true also drops cached disk files, so every visit refetches the page.
        firstWebView.clearCache(true)


        // 加载默认的页面
        if (arguments == null) {
            // Runs only without arguments; if arguments exist but have no "canshu", neither this
            // nor loadHtmlByParameter loads anything and the WebView stays blank.
            firstWebView.loadUrl("file:///android_asset/web/yueqi/jianfan.html")
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; using binding after this throws NullPointerException.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }



    override fun onStart() {
        super.onStart()
    }
}

/*
 * Shows a web page, given as a string extra, in an in-app WebView with JavaScript and DOM storage
 * on, and makes the back key walk the page history before leaving the screen.
 */
package com.fenriria.nepalpolice.customtab

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.BaseActivity

class WebviewActivity : BaseActivity()
{
    companion object{
        /**
         * Intent extra key whose string value is the URL to open; onCreate throws if it is absent.
         */
        const val EXTRA_URL = "extra.url"
    }
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        
        val stringExtra = intent.getStringExtra(EXTRA_URL)
        
        // A plain WebViewClient keeps clicked links loading in this view rather than handing them
        // to another app.
        findViewById<WebView>(R.id.webview).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webview).settings.useWideViewPort = true
        
        findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webview).loadUrl(stringExtra!!)
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    {
        // Consumes the back key while the page has history; otherwise the default handling, which
        // leaves the screen, runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<WebView>(R.id.webview).canGoBack())
        {
            findViewById<WebView>(R.id.webview).goBack()
            return true
        }
        
        return super.onKeyDown(keyCode, event)
    }
}

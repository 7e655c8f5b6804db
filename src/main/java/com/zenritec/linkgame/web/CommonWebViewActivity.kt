package com.zenritec.linkgame.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.zenritec.linkgame.base.activity.BaseTitleVBActivity
import com.zenritec.linkgame.databinding.LgLayoutActivityWebBinding

/**
 * A document page: the title bar shows the given title and the WebView loads the given url (the
 * user agreement and privacy policy pages under assets).
 */
class CommonWebViewActivity : BaseTitleVBActivity<LgLayoutActivityWebBinding>() {

    override fun getActivityTitle(): String? = intent.getStringExtra(KEY_TITLE)

    override fun initView() {
        super.initView()
        // Keeps links inside this page instead of handing them to a browser.
        binding.webView.webViewClient = WebViewClient()
        intent.getStringExtra(KEY_URL)?.let { binding.webView.loadUrl(it) }
    }

    /**
     * The base class routes the back button to onBackPressed; here it closes the page.
     */
    override fun onBackNavBtnClick() {
        finish()
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_URL = "key_url"

        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_URL, url)
            // Only an activity context can start an activity in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Opens the bundled user agreement and privacy policy pages, both read from the app's assets, in
 * CommonWebViewActivity under a localized title. open() is the shared path and also accepts any
 * other title and URL.
 */
package com.obtezo.gamecenter.common.web

import android.content.Context
import com.zenritec.linkgame.web.CommonWebViewActivity
import com.zenritec.linkgame.R

/**
 * 在线文档
 */
object OnLineDoc {
    /** 用户协议链接 */
    private const val USER_AGREEMENT_URL = "file:///android_asset/useragreement.html"

    /** 隐私协议链接 */
    private const val PRIVACY_STATEMENT_URL = "file:///android_asset/privacypolicy.html"

    private var platformId: Int? = null

    fun openUserAgreementDoc(context: Context) {
        val title = context.getString(R.string.lg_user_agreement)
        open(context, title, USER_AGREEMENT_URL)
    }

    fun openPrivacyPolicyDoc(context: Context) {
        val title = context.getString(R.string.lg_privacy_statement)
        open(context, title, PRIVACY_STATEMENT_URL)
    }

    /**
     * Passes the title and URL straight through. The two document methods differ only in the
     * string resource and asset URL they hand in.
     */
    fun open(context: Context, title: String, url: String) {
        CommonWebViewActivity.start(context, title, url)
    }
}

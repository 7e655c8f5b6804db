/*
 * Splash screen that goes straight to LGMainActivity once the user protocol has been granted, and
 * otherwise shows a consent panel inflated from a stub. Consenting stores the grant in AppConfig,
 * runs Initializer.doFormalInitialize, then takes the same delayed path to the main screen;
 * cancelling just closes the splash. Navigation is guarded by lifecycle flags: onPause and onStop
 * set isBackward, goToMainActivity then defers by setting isSplashClosed, and onResume replays it.
 * The consent text gets clickable spans over every occurrence of the user-agreement and
 * privacy-statement strings, which open the online documents.
 */
package com.zenritec.linkgame.startup

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager.LayoutParams
import com.obtezo.gamecenter.common.web.OnLineDoc
import com.zenritec.linkgame.R
import com.zenritec.linkgame.base.activity.BaseVBActivity
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.config.AppConfig
import com.zenritec.linkgame.databinding.LgActivitySplashLayoutBinding
import com.zenritec.linkgame.databinding.LgViewStartUpWelcomeBinding
import com.zenritec.linkgame.main.LGMainActivity
import com.zenritec.linkgame.utils.DarkModeUtil
import com.zenritec.linkgame.utils.Initializer
import com.zenritec.linkgame.utils.ImmersionBarUtils
import com.zenritec.linkgame.utils.ThreadManager

class LGSplashActivity : BaseVBActivity<LgActivitySplashLayoutBinding>() {
    /**
     * True between onPause/onStop and the next onResume; while true, goToMainActivity and its
     * delayed start defer instead of navigating.
     */
    private var isBackward = false
    /**
     * Set to true when the user consents on the welcome panel.
     */
    private var isFirstSplash = false
    /**
     * Null until the welcome stub is inflated; a ViewStub can be inflated only once, so the
     * binding is cached and reused.
     */
    private var welcomeViewBinding: LgViewStartUpWelcomeBinding? = null
    /**
     * Set when navigation was asked for, or came due, in the background; onResume then retries it
     * after 100 ms.
     */
    private var isSplashClosed = false
    /**
     * The simple class name followed by " : ".
     */
    val LOG_TAG = this::class.java.simpleName + " : "

    /**
     * Applies the splash theme and locks the screen to portrait.
     */
    override fun initTheme() {
        setTheme(R.style.lg_style_splash_activity)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun getStatusBarStyle(): BaseVBActivity.StatusBarStyle {
        return BaseVBActivity.StatusBarStyle.STATUS_BAR_FLOAT
    }

    /**
     * Reset first so bar settings made earlier for this activity do not carry over. Then
     * full-screen with both bars shown: a transparent status bar with light font, and a main-color
     * navigation bar with light icons.
     */
    override fun initStatusNavigationBar() {
        ImmersionBarUtils.reset(this)
        ImmersionBarUtils.setStatusBar(
            this,
            true,
            true,
            R.color.lg_color_transparent,
            false,
            true,
            R.color.lg_main_color,
            false
        )
    }

    override fun initView() {
        super.initView()
        // A stored grant skips the consent panel entirely, so the panel appears only until the
        // user has consented once.
        if (AppConfig.isProtocolGranted) {
            goToMainActivity()
        } else {
            initWelcomeView()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the launch intent so later getIntent calls see the newest one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Clearing isBackward before the retry lets the posted goToMainActivity pass its check
        // instead of deferring again.
        isBackward = false
        if (isSplashClosed) {
            ThreadManager.getMainHandler().postDelayed({
                goToMainActivity()
            }, 100)
        }
    }

    override fun onStop() {
        super.onStop()
        isBackward = true
    }

    override fun onPause() {
        super.onPause()
        isBackward = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("showLoadingUI", false)
    }

    private fun goToMainActivity() {
        // Example: a pause during the 1500 ms wait makes the posted task set isSplashClosed
        // instead of navigating. The next resume posts goToMainActivity after 100 ms, which waits
        // another 1500 ms, so the main screen opens about 1600 ms after resume.
        if (isBackward) {
            isSplashClosed = true
        } else {
            // The main screen opens 1500 ms after the call, and the splash finishes in the same
            // step, unless the splash went to the background or closed meanwhile.
            ThreadManager.getMainHandler().postDelayed({
                if (isBackward || isFinishing) {
                    isSplashClosed = true
                } else {
                    startActivity(Intent(this@LGSplashActivity, LGMainActivity::class.java))
                    exitSplashActivity()
                }
            }, 1500)
        }
    }

    /**
     * Passing zero for both animations right after finish closes the splash with no exit
     * transition.
     */
    private fun exitSplashActivity() {
        finish()
        overridePendingTransition(0, 0)
    }

    private fun tryToEnterMainActivity() {
        goToMainActivity()
    }

    /**
     * Switches both bars to white, with dark font and icons only outside dark mode, so the panel
     * reads as a plain light screen.
     */
    private fun initWelcomeView() {
        ImmersionBarUtils.setStatusBar(
            this,
            true,
            true,
            R.color.lg_color_white,
            !DarkModeUtil.isDarkMode(),
            true,
            R.color.lg_color_white,
            !DarkModeUtil.isDarkMode()
        )

        // Clearing FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS brings the status bar back and keeps
        // the window's layout within the screen for the panel.
        window.attributes = window.attributes.apply {
            flags = flags and LayoutParams.FLAG_FULLSCREEN.inv()
        }
        window.clearFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        if (welcomeViewBinding == null) {
            welcomeViewBinding =
                LgViewStartUpWelcomeBinding.bind(binding.splashWelcomeStub.inflate())
        }

        // Cancel closes the splash without granting anything, so the next launch shows the panel
        // again.
        welcomeViewBinding?.let {
            it.btnCancel.debounceClick {
                exitSplashActivity()
            }
            it.btnConsent.debounceClick {
                isFirstSplash = true
                // The grant is stored before initialization and navigation, so a later launch
                // skips the panel even if this one never reaches the main screen.
                AppConfig.isProtocolGranted = true
                Initializer.doFormalInitialize()
                tryToEnterMainActivity()
            }
            it.lgAppWelcomeTitle.text = getString(R.string.lg_app_welcome_title)
            // This color shows behind a link while it is being tapped.
            it.lgAppWelcomeContent.highlightColor = resources.getColor(R.color.lg_common_color_99000000)
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            it.lgAppWelcomeContent.movementMethod = LinkMovementMethod.getInstance()
            it.lgAppWelcomeContent.text = getWelcomeSpanContent()
        }
    }

    /**
     * String.replace swaps every "[app_name]" for the app name. All span indices are taken from
     * originMsg after that replacement, so they match spanStr's text.
     */
    private fun getWelcomeSpanContent(): SpannableString {
        val origin = getString(R.string.lg_app_welcome_content)
        val appName = getString(R.string.app_name)
        val originMsg = origin.replace("[app_name]", appName)
        val spanStr = SpannableString(originMsg)
        // 重点内容添加高亮/点击效果
        val userAgreement = getString(R.string.lg_user_agreement)
        // Marks every occurrence, not only the first. The search restarts after each match, so an
        // empty userAgreement would never advance.
        var startIndex = 0
        while (true) {
            val index = originMsg.indexOf(userAgreement, startIndex)
            if (index == -1) break
            // 设置点击效果
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    OnLineDoc.openUserAgreementDoc(this@LGSplashActivity)
                }

                // Draws the link in the main color with no underline and no shadow, overriding the
                // default link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.lg_main_color)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }

            }, index, index + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Example: a six-character userAgreement found at index 10 gets the span [10, 16), and
            // the next search starts at 16.
            startIndex = index + userAgreement.length
        }

        // 重点内容添加高亮/点击效果
        val privacyStatement = getString(R.string.lg_privacy_statement)
        // Same scan for the privacy statement, with each span opening the privacy policy document.
        var privacyStartIndex = 0
        while (true) {
            val privacyIndex = originMsg.indexOf(privacyStatement, privacyStartIndex)
            if (privacyIndex == -1) break
            // 设置点击效果
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    OnLineDoc.openPrivacyPolicyDoc(this@LGSplashActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.lg_main_color)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }

            }, privacyIndex, privacyIndex + privacyStatement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            privacyStartIndex = privacyIndex + privacyStatement.length
        }
        return spanStr
    }
}

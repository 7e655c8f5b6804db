/*
 * Base activity that builds its layout from the ViewBinding type given as its generic argument.
 * onCreate runs a fixed sequence: theme and system bars, then the argument check, then binding
 * inflation, then the view, listener, observer and data hooks that subclasses override. While
 * started, it collects dialog events from an activity-scoped view model and passes each one to
 * processDialogCallbackEvent. Background music is paused in onStop only when Initializer reports
 * the app in the background, and each onResume resumes it if it is not playing.
 */
package com.zenritec.linkgame.base.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.zenritec.linkgame.R
import com.zenritec.linkgame.base.event.AbstractDialogEvent
import com.zenritec.linkgame.base.viewmodel.DialogEventViewModel
import com.zenritec.linkgame.sound.BackgroundMusicManager
import com.zenritec.linkgame.utils.ImmersionBarUtils
import com.zenritec.linkgame.utils.Initializer
import com.zenritec.linkgame.utils.LGLog
import java.lang.reflect.ParameterizedType

abstract class BaseVBActivity<VB : ViewBinding> : AppCompatActivity() {

    var TAG = javaClass.canonicalName

    protected lateinit var binding: VB

    protected lateinit var mContentView: View

    protected lateinit var mInflater: LayoutInflater

    /**
     * Created on first access in initObserver and scoped to this activity by
     * ViewModelProvider(this), so it lasts across configuration changes of the activity.
     */
    private val dialogEventViewModel: DialogEventViewModel by lazy {
        ViewModelProvider(this)[DialogEventViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and window flags are applied before super.onCreate so they are in place before any
        // view is created.
        initTheme()
        initStatusNavigationBar()
        super.onCreate(savedInstanceState)
        // When a subclass rejects its extras, the activity finishes without inflating a layout or
        // running any later hook.
        if (!initIntent(savedInstanceState)) {
            finish()
            return
        }
        mInflater = LayoutInflater.from(this)
        mContentView = initViewBinding()
        setContentView(mContentView)
        initView()
        initListener()
        initObserver()
        initData()
    }

    override fun onStop() {
        super.onStop()
        // If the app is not in the background, stopping this activity leaves the music playing.
        if (Initializer.isInBackground()) {
            LGLog.i(TAG, "App is in background！")
            BackgroundMusicManager.getInstance().pauseBackgroundMusic()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked first so resumeBackgroundMusic is called only when playback is not already
        // running.
        if (!BackgroundMusicManager.getInstance().isBackgroundMusicPlaying()) {
            BackgroundMusicManager.getInstance().resumeBackgroundMusic()
        }
    }

    /**
     * 监听dialog事件
     */
    open fun initObserver() {
        // Collection starts when the lifecycle reaches STARTED and is suspended while stopped, so
        // events are handled only while the activity is started.
        lifecycleScope.launchWhenStarted {
            dialogEventViewModel.eventFlow.collect {
                processDialogCallbackEvent(it)
            }
        }
    }

    /**
     * 数据初始化
     */
    open fun initData() {

    }

    /**
     * 初始化传参
     * @return 是否正确初始化
     */
    open fun initIntent(savedInstanceState: Bundle?): Boolean {
        return true
    }

    /**
     * 通过反射调用泛型VB的inflate方法创建binding
     */
    private fun initViewBinding(): View {
        // Reads the first type argument of the direct superclass, so the concrete activity must
        // extend a parameterized BaseVBActivity<SomeBinding> or a parameterized subclass of it. A
        // failed cast here happens outside the try.
        val aClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        try {
            val inflate = aClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
            // The generated inflate(LayoutInflater) is static, hence the null receiver; the
            // binding is inflated without a parent view.
            binding = inflate.invoke(null, layoutInflater) as VB
        } catch (e: Throwable) {
            LGLog.e(TAG, "initViewBinding: $e")
        }
        return binding.root
    }

    /**
     * View初始化
     */
    open fun initView() {

    }

    /**
     * 初始化状态栏
     */
    open fun initStatusNavigationBar() {
        // Example: an activity returning STATUS_BAR_FLOAT gets
        // ImmersionBarUtils.setStatusBar(this, true) and then the transparent fullscreen window.
        when (getStatusBarStyle()) {
            StatusBarStyle.STATUS_BAR_NONE -> {
                ImmersionBarUtils.setStatusBar(this)
            }

            StatusBarStyle.STATUS_BAR_FLOAT -> {
                ImmersionBarUtils.setStatusBar(this, true)
                setFullscreenWindow()
            }

            else -> {
                ImmersionBarUtils.setStatusBar(
                    this, false, true, R.color.lg_color_black,
                    false, true, R.color.lg_color_black,
                    false
                )
            }
        }
    }

    /**
     * 状态栏样式
     */
    open fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.STATUS_BAR_ABOVE
    }

    /**
     * 监听
     */
    open fun initListener() {

    }

    /**
     * 设置主题
     */
    open fun initTheme() {
        setTheme(R.style.lg_style_activity_base)
        // A subclass that overrides this without calling super loses both the base style and the
        // portrait lock.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 是否是深色主题
     */
    open fun isDarkMode(): Boolean {
        return true
    }

    /**
     * dialog回调
     */
    open fun processDialogCallbackEvent(dialogEvent: AbstractDialogEvent) {

    }

    /**
     * 全屏显示，状态栏透明
     */
    private fun setFullscreenWindow() {
        try {
            // Each systemUiVisibility write replaces the earlier flags rather than combining with
            // them, so on M and above the value set in the branch below is the one that stays.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(FLAG_TRANSLUCENT_STATUS)
                window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // When ImmersionBarUtils.isDarkMode() is true, LIGHT_STATUS_BAR is set and
                // LAYOUT_STABLE is dropped.
                if (ImmersionBarUtils.isDarkMode()) {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                window.statusBarColor = Color.TRANSPARENT
            } else {
                window.clearFlags(FLAG_TRANSLUCENT_STATUS)
                window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
        } catch (throwable: Throwable) { }
    }

    /**
     * NONE and FLOAT call ImmersionBarUtils with different arguments, and FLOAT also makes the window
     * fullscreen with a transparent status bar. ABOVE keeps black system bars.
     */
    enum class StatusBarStyle {
        STATUS_BAR_NONE,
        STATUS_BAR_FLOAT,
        STATUS_BAR_ABOVE
    }
}

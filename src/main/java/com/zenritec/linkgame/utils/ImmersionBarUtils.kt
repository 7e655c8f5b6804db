/*
 * Wraps ImmersionBar for setting up the status and navigation bars of an activity. Each
 * setStatusBar overload builds a fresh ImmersionBar chain and applies it with init(). The
 * one-argument form follows dark mode; the middle forms fix dark font and icons with a white or
 * caller-given navigation color; the eight-argument form lets the caller set every option. reset
 * drops earlier settings, and getStatusBarHeight reads the system status_bar_height dimension with
 * a 25 dp floor.
 */
package com.zenritec.linkgame.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.zenritec.linkgame.LGApplication
import com.zenritec.linkgame.R

object ImmersionBarUtils {

    /**
     * Same uiMode night-bit test as DarkModeUtil.isDarkMode.
     */
    fun isDarkMode(): Boolean {
        val mode =
            LGApplication.rootContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES
        return mode != 0
    }

    /**
     * 默认基础设置, 不使用镜像/透明/沉浸,采用系统默认布局
     */
    fun setStatusBar(activity: Activity) {
        // In dark mode both bars turn black with light font and icons; otherwise they are white
        // with dark ones. The content is kept below the bars.
        ImmersionBar.with(activity)
            .fitsSystemWindows(true)
            .navigationBarColor(if (isDarkMode()) R.color.lg_color_black else R.color.lg_color_white)
            .statusBarColor(if (!isDarkMode()) R.color.lg_color_white else R.color.lg_color_black)
            .statusBarDarkFont(!isDarkMode())
            .navigationBarDarkIcon(!isDarkMode()).init()
    }

    fun setStatusBar(
        activity: Activity,
        isActivityFull: Boolean,
        isTransparentStatusBar: Boolean = false
    ) {
        // Full-activity hides only the navigation bar; this chain leaves the status bar color and
        // font untouched.
        if (isActivityFull) {
            // 全屏, 隐藏导航栏, 需要自己处理沉浸
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.lg_color_white).init()
        } else {
            if (isTransparentStatusBar) {
                // 透明状态栏
                ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(R.color.lg_color_white).init()
            } else {
                // 状态栏填充 Activity 头部
                ImmersionBar.with(activity)
                    .fitsSystemWindows(true)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarDarkFont(true).keyboardEnable(true)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(R.color.lg_color_white).init()
            }
        }
    }

    fun setStatusBar(
        activity: Activity,
        isActivityFull: Boolean,
        isFitsSystemWindows: Boolean,
        colors: Int,
        isSupportActionBar: Boolean
    ) {
        // Full-activity hides both bars and sets nothing else.
        if (isActivityFull) {
            ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init()
        } else {
            // Without fitsSystemWindows the content is drawn under a visible status bar.
            if (!isFitsSystemWindows) {
                // 透明状态栏
                ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .supportActionBar(isSupportActionBar)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(colors).init()
            } else {
                // 状态栏填充 Activity 头部
                ImmersionBar.with(activity)
                    .fitsSystemWindows(true)
                    .supportActionBar(isSupportActionBar) // 支持标题栏, 不写表示不适应
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarDarkFont(true).keyboardEnable(true)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(colors).init()
            }
        }
    }

    /**
     * Full-screen lays the content under the bars; otherwise the content fits below them. A false
     * show flag hides that bar.
     */
    fun setStatusBar(
        activity: Activity,
        isActivityFull: Boolean,
        isShowStatusBar: Boolean,
        statusBarColor: Int,
        statusBarDarkFont: Boolean,
        isShowNavigationBar: Boolean,
        navigationBarColor: Int,
        navigationBarDarkIcon: Boolean
    ) {
        // Example: status shown and navigation hidden selects FLAG_HIDE_NAVIGATION_BAR; the splash
        // passes true for both, which selects FLAG_SHOW_BAR.
        val barHide = when {
            isShowStatusBar && isShowNavigationBar -> BarHide.FLAG_SHOW_BAR
            isShowStatusBar -> BarHide.FLAG_HIDE_NAVIGATION_BAR
            isShowNavigationBar -> BarHide.FLAG_HIDE_STATUS_BAR
            else -> BarHide.FLAG_HIDE_BAR
        }
        ImmersionBar.with(activity)
            .fitsSystemWindows(!isActivityFull)
            .hideBar(barHide)
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(statusBarDarkFont)
            .navigationBarColor(navigationBarColor)
            .navigationBarDarkIcon(navigationBarDarkIcon).init()
    }

    /**
     * Drops the bar settings made earlier for this activity, so the next setStatusBar starts from
     * ImmersionBar's defaults.
     */
    fun reset(activity: Activity) {
        ImmersionBar.with(activity).reset().init()
    }

    /**
     * 获取状态栏高度, 最小为 25dp
     */
    fun getStatusBarHeight(context: Context): Int {
        // 根据资源ID获取响应的尺寸值
        var statusBarHeight = -1
        // Looks the framework dimension up by name. A resourceId of 0 means it was not found,
        // which leaves -1 for the floor below to replace.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId != 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        val minHeight = SizeUtil.dpToPx(25f)
        // Any value at or below minHeight, including the -1 fallback, returns minHeight. Example:
        // with minHeight 75, a reported 63 gives 75 and 84 gives 84.
        return if (statusBarHeight <= minHeight) {
            minHeight
        } else {
            statusBarHeight
        }
    }
}

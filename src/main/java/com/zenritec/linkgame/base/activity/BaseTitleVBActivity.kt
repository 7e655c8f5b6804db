/*
 * Activity base that wraps the content built by BaseVBActivity in a title bar inflated from
 * LgBaseActivityTitleLayoutBinding. initView calls the superclass first, so android.R.id.content
 * already holds the activity's content as its first child. Depending on getTopBarStyle, it then
 * puts that content below the bar in a RelativeLayout, overlays the bar on full-size content in a
 * FrameLayout, or leaves the layout alone. The inflated binding is kept in topBarBinding, which
 * every title and menu setter reads. Bar buttons route to overridable callbacks.
 */
package com.zenritec.linkgame.base.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.zenritec.linkgame.R
import com.zenritec.linkgame.base.extension.debounceClick
import com.zenritec.linkgame.databinding.LgBaseActivityTitleLayoutBinding
import com.zenritec.linkgame.utils.ImmersionBarUtils

/**
 * 支持带有标题栏 [LgBaseActivityTitleLayoutBinding] 的 Activity 基类
 * 可设置标题上浮
 * 可设置多种标题样式 [TitleStyle]
 */
abstract class BaseTitleVBActivity<VB : ViewBinding> : BaseVBActivity<VB>() {

    /**
     * This is null until getTitleBarView runs and stays null for TITLE_STYLE_NONE, so every setter
     * below does nothing in that case.
     */
    private var topBarBinding: LgBaseActivityTitleLayoutBinding? = null
    private var titleStyle = TitleStyle.TITLE_STYLE_ABOVE

    override fun initView() {
        super.initView()
        // getTopBarStyle is read both here and in getStatusBarStyle, so an override should return
        // the same value each time.
        when (getTopBarStyle()) {
            TitleStyle.TITLE_STYLE_ABOVE -> initViewWhenTitleAbove()
            TitleStyle.TITLE_STYLE_FLOAT -> initViewWhenTitleFloat()
            TitleStyle.TITLE_STYLE_NONE -> initViewWhenTitleNone()
        }
    }

    /**
     * 默认的标题栏（无法上浮）
     */
    private fun initViewWhenTitleAbove() {
        val rlRoot = RelativeLayout(this)
        rlRoot.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val titleRoot = getTitleBarView(rlRoot)
        rlRoot.addView(titleRoot)
        val clpContent = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The content is positioned by referencing titleRoot.id, so the root of the title layout
        // must carry an id.
        clpContent.addRule(RelativeLayout.BELOW, titleRoot.id)

        val viewContent: ViewGroup = findViewById(android.R.id.content)
        val activityContent = viewContent.getChildAt(0)
        // The content view must be detached first, because a View that still has a parent cannot
        // be added to another ViewGroup.
        viewContent.removeView(activityContent)

        rlRoot.addView(activityContent, clpContent)
        // setContentView replaces the children of android.R.id.content with rlRoot, which now
        // holds both the bar and the content.
        setContentView(rlRoot)
    }

    /**
     * 无标题
     */
    private fun initViewWhenTitleNone() {
    }

    /**
     * 上浮标题栏
     */
    private fun initViewWhenTitleFloat() {
        val context: Context = this
        val flRoot = FrameLayout(context)
        flRoot.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        val viewContent: ViewGroup = findViewById(android.R.id.content)
        val activityContent = viewContent.getChildAt(0)
        viewContent.removeView(activityContent)
        // The content is added before the bar, so the bar draws on top of it in the FrameLayout.
        flRoot.addView(
            activityContent,
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )
        val titleRoot = getTitleBarView(flRoot)
        flRoot.addView(titleRoot)

        topBarBinding?.let {
            it.toolbarContainer?.let {
                val layoutParams = it.layoutParams
                // The floating bar sits under the status bar, so its container grows by that
                // height. For example, a 56px bar with a 24px status bar becomes 80px.
                layoutParams.height = layoutParams.height + ImmersionBarUtils.getStatusBarHeight(context)
                it.layoutParams = layoutParams
                it.requestLayout()
            }
        }
        setContentView(flRoot)
    }

    /**
     * 获取标题栏 View 并进行事件绑定
     */
    private fun getTitleBarView(titleBarContainer: ViewGroup): View {
        // attachToRoot is false so each caller adds the root with its own layout params; each call
        // replaces topBarBinding.
        topBarBinding = LgBaseActivityTitleLayoutBinding.inflate(mInflater, titleBarContainer, false).apply {
            tvTitle?.text = getActivityTitle()
            ivLeft?.debounceClick { onBackNavBtnClick() }
            ivClose?.debounceClick { onCloseNavBtnClick() }
            // The clicked view is passed on to onIconMenuClick.
            ivRight?.debounceClick { onIconMenuClick(it) }
            tvRightTxt?.debounceClick { onTextMenuClick() }
        }
        return topBarBinding!!.root
    }

    /**
     * 获取顶部样式枚举，默认使用 [TitleStyle.TITLE_STYLE_ABOVE] ，
     * Activity内容界定在标题栏下方。
     * [TitleStyle.TITLE_STYLE_NONE] → 需要自定义标题。
     * [TitleStyle.TITLE_STYLE_FLOAT]→ 顶部标题栏界定在整个Activity区域，浮在Activity内容之上。
     */
    open fun getTopBarStyle(): TitleStyle {
        return TitleStyle.TITLE_STYLE_ABOVE
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        // A floating title lets content extend under the status bar, so the matching floating
        // status bar style is requested.
        return if (getTopBarStyle() == TitleStyle.TITLE_STYLE_FLOAT) StatusBarStyle.STATUS_BAR_FLOAT
        else super.getStatusBarStyle()
    }

    /**
     * 顶部标题样式枚举
     */
    enum class TitleStyle {
        /***无标题*/
        TITLE_STYLE_NONE,

        /***上浮标题*/
        TITLE_STYLE_FLOAT,

        /***默认样式*/
        TITLE_STYLE_ABOVE
    }

    /**========== 标题相关 ==========*/

    open fun getActivityTitle(): String? {
        // The empty default leaves the title blank, and a null returned by an override is handed
        // to TextView.text as is.
        return ""
    }

    fun setTitleMaskAlpha(alpha: Float) {
        // The title text and the mask share the same alpha, so they fade together.
        topBarBinding?.tvTitle?.alpha = alpha
        topBarBinding?.vMask?.alpha = alpha
    }

    open fun setActivityTitle(title: String) {
        topBarBinding?.tvTitle?.text = title
    }

    open fun setActivityTitle(titleResId: Int) {
        topBarBinding?.tvTitle?.setText(titleResId)
    }

    /**========== 标题操作事件 ==========*/

    open fun onCloseNavBtnClick() {
        // Close finishes the activity directly and bypasses onBackPressed.
        finish()
    }

    open fun onBackNavBtnClick() {
        // This delegates to onBackPressed, which BaseActivity overrides to only log, so the back
        // icon does nothing unless a subclass overrides one of the two.
        onBackPressed()
    }

    open fun onTextMenuClick() {
    }

    open fun onIconMenuClick(view: View) {
    }

    /************************************* 菜单相关 *****************************************/
    /**
     * 展示图标类型menu
     */
    open fun showIconMenu(drawableResId: Int) {
        topBarBinding?.ivRight?.let {
            it.setImageResource(drawableResId)
            it.visibility = View.VISIBLE
        }
    }


    /**
     * 展示图标类型menu,是否展示
     * @param enableShow 是否展示
     */
    open fun showIconMenu(enableShow: Boolean, drawableResId: Int) {
        topBarBinding?.ivRight?.let {
            it.setImageResource(drawableResId)
            // GONE is used rather than INVISIBLE, so a hidden icon frees its space in the bar.
            it.visibility = if (enableShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 隐藏图标类型menu
     */
    open fun hideIconMenu() {
        topBarBinding?.ivRight?.let {
            it.visibility = View.GONE
        }
    }


    /**
     * 展示文字类型menu
     */
    open fun showTextMenu(stringResId: Int) {
        topBarBinding?.tvRightTxt?.let {
            // A non-positive id skips setText, so passing 0 only shows the menu with its current
            // text.
            if (stringResId > 0) {
                it.setText(stringResId)
            }
            it.visibility = View.VISIBLE
        }
    }

    /**
     * 文字类型menu是否可用
     */
    open fun setTextMenuEnable(enable: Boolean) {
        topBarBinding?.tvRightTxt?.let {
            it.isEnabled = enable
        }
    }

    /**
     * 是否展示关闭 按钮
     */
    open fun showCloseNavBtn(enableShow: Boolean, drawableResId: Int = R.drawable.ic_toolbar_close) {
        topBarBinding?.ivClose?.let {
            // A non-positive id keeps the current image and only toggles visibility.
            if (drawableResId > 0) {
                it.setImageResource(drawableResId)
            }
            it.visibility = if (enableShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 是否展示返回 按钮
     */
    open fun showBackNavBtn(enableShow: Boolean, drawableResId: Int = R.drawable.ic_toolbar_back) {
        topBarBinding?.ivLeft?.let {
            // A non-positive id keeps the current back image and only toggles visibility.
            if (drawableResId > 0) {
                it.setImageResource(drawableResId)
            }
            it.visibility = if (enableShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 是否设置右上角菜单可用
     */
    open fun setIconMenuEnabled(isEnable: Boolean) {
        topBarBinding?.ivRight?.let {
            // This changes only the enabled state; visibility stays under the control of
            // showIconMenu and hideIconMenu.
            it.isEnabled = isEnable
        }
    }
}

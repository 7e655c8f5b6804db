package com.zenritec.linkgame.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The app's LinearLayout, used for the store's prop rows.
 */
open class LGLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

// Stand-in for com.tistory.zladnrms.roundablelayout (not served): RoundableLayout as a plain
// ConstraintLayout (no corner rounding; the layout declares none of its corner attributes).
package com.tistory.zladnrms.roundablelayout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RoundableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)

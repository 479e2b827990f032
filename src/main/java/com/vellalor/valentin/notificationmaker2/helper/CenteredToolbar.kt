/*
 * Replaces the Toolbar title with a separately managed AppCompatTextView whose layout gravity is
 * centered. setTitle builds the view once and adds it only when it is not already a child. It
 * removes the view for null or empty titles, then copies the title text onto the view whenever the
 * view exists.
 */
package com.vellalor.valentin.notificationmaker2.helper

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.vellalor.valentin.notificationmaker2.R

class CenteredToolbar : Toolbar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var titleTextView: AppCompatTextView? = null


    override fun setTitle(title: CharSequence?) {
        // TextUtils.isEmpty treats null and a zero-length title alike, so both take the removal
        // branch.
        if (!TextUtils.isEmpty(title)) {
            if (titleTextView == null) {
                val context = context

                titleTextView = AppCompatTextView(context).apply {
                    // Only one line
                    setSingleLine()
                    // Ellipsize the title if too long
                    ellipsize = TextUtils.TruncateAt.END
                    // Sets a style
                    setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6)

                    layoutParams = generateDefaultLayoutParams().apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
            if (titleTextView!!.parent != this) addSystemView(titleTextView!!)
        } else {
            if (titleTextView != null && titleTextView!!.parent == this) removeView(titleTextView)
        }

        // This also runs after removal, so the detached view is left holding the empty or null
        // title.
        if (titleTextView != null) titleTextView!!.text = title
    }

    /**
     * Adds a system view
     */
    private fun addSystemView(v: View) {
        val vlp = v.layoutParams
        // checkLayoutParams accepts Toolbar.LayoutParams. Any other params are converted by
        // generateLayoutParams, so addView receives a type the Toolbar can lay out.
        val lp: LayoutParams = if (!checkLayoutParams(vlp)) {
            generateLayoutParams(vlp)
        } else {
            vlp as LayoutParams
        }

        addView(v, lp)
    }
}

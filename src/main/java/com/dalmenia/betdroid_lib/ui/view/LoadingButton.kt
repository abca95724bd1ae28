package com.dalmenia.betdroid_lib.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A button with a label and a progress loader. A click while the layout is enabled swaps the
 * label for the loader and tells the listener; the button then stays loading.
 */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface LoadingButtonListener {
        fun LoadingButtonClicked()
    }

    val buttonLabelTextView = TextView(context)
    private val loader = ProgressBar(context)
    private var listener: LoadingButtonListener? = null
    private var layoutEnabled = true

    /** The label's text; the layout's android:text gives the first one. */
    var buttonLabel: String
        get() = buttonLabelTextView.text.toString()
        set(value) {
            buttonLabelTextView.text = value
        }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        buttonLabelTextView.text = a.getText(0)
        a.recycle()
        addView(buttonLabelTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loader.visibility = GONE
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        setOnClickListener {
            if (layoutEnabled) {
                layoutEnabled = false
                buttonLabelTextView.visibility = INVISIBLE
                loader.visibility = VISIBLE
                listener?.LoadingButtonClicked()
            }
        }
    }

    fun setListener(listener: LoadingButtonListener) {
        this.listener = listener
    }

    fun setLayoutEnabled(enabled: Boolean) {
        layoutEnabled = enabled
    }

    /** Fills the given background shape with the color and shows it behind the label. */
    fun setButtonColor(color: Int, drawable: GradientDrawable) {
        drawable.setColor(color)
        background = drawable
    }

    fun setDEFAULT_LOADER_COLOR(color: Int) {
        loader.indeterminateTintList = ColorStateList.valueOf(color)
    }
}

package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBinding

/**
 * One numbered step of the fast login suggestion dialog: shows loggin_suggestion_frame inside
 * itself.
 */
class LoginSuggestionFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: LogginSuggestionFrameBinding =
        LogginSuggestionFrameBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shows the step's number and its text. */
    fun setStep(count: Int, text: CharSequence?) {
        binding.contentCount.text = count.toString()
        binding.contentText.text = text
    }
}

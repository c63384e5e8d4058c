/*
 * Hides the keyboard for the view passed at construction, not the clicked one, wrapped in Callback
 * enter and exit calls.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.view.View
import com.dynatrace.android.callback.Callback
import com.ixrevan.sns.core.common.hideKeyboard

internal class HideKeyboardOnClickListener(
    private val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        Callback.onClick_ENTER(v)
        try {
            view.hideKeyboard()
        } finally {
            // Runs even if hiding throws, so every enter call gets its exit.
            Callback.onClick_EXIT()
        }
    }
}

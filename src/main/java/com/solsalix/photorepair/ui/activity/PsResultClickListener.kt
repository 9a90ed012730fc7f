/*
 * Closes the result screen on every click, since BACK and any other action code both just finish
 * the activity.
 */
package com.solsalix.photorepair.ui.activity

import android.view.View

class PsResultClickListener(val activity: PsResultActivity, val action: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
    }
    override fun onClick(v: View?) {
        when (action) {
            BACK -> {
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}

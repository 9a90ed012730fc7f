package com.solsalix.photorepair.dialog

import android.app.Dialog
import android.content.Context

/** A dialog covering the whole screen, with no title. */
class FullScreenDialog(context: Context) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

/*
 * Runs dialogs built from a binding. onCreateView stores the binding that subclasses read through
 * binding, onStart shapes the window, and onDestroyView clears the reference. Reading binding
 * before onCreateView or after onDestroyView throws. showDialog does nothing when the fragment is
 * already added or the manager has saved its state, so a repeat call does not show a second copy.
 */
package com.solsalix.photorepair.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/** Dialog over a view binding: initView then initData once the view exists; size, gravity and animations applied on start. */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    abstract fun inflateBinding(inflater: LayoutInflater): VB
    abstract fun initView()
    open fun initData() {}

    /** Width in px for a screen of [screenWidth] px; default the full width. */
    open fun getDialogWidth(screenWidth: Int): Int = screenWidth
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getGravity(): Int = Gravity.CENTER
    /** Window-animation styles (windowEnterAnimation / windowExitAnimation); 0 = none. */
    open val enterAnimation: Int = 0
    open val exitAnimation: Int = 0
    open val onDismiss: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Window features must be requested before content is added, which is why this happens
        // here and not in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onStart() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The enter style is set before super.onStart shows the dialog. The exit style overwrites
        // it afterwards, so one window-animation slot serves both.
        if (enterAnimation != 0) window?.setWindowAnimations(enterAnimation)
        super.onStart()
        // With no window there is nothing to size, so the layout, gravity and exit steps are
        // skipped.
        window ?: return
        window.setLayout(getDialogWidth(resources.displayMetrics.widthPixels), getDialogHeight())
        window.setGravity(getGravity())
        if (exitAnimation != 0) window.setWindowAnimations(exitAnimation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The subclass hook runs after the fragment's own dismiss handling has finished.
        onDismiss.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun showDialog(fm: FragmentManager) {
        if (!isAdded && !fm.isStateSaved) show(fm, javaClass.simpleName)
    }

    companion object {
        fun showDialog(dialog: BaseDialogFragment<*>, fm: FragmentManager) = dialog.showDialog(fm)
    }
}

package com.sellatec.com.ui.livingroom.live.dialog.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellatec.com.R
import com.sellatec.com.databinding.LayoutCommonFragmentDialogBinding
import java.lang.ref.WeakReference

/**
 * GeneralFragmentInterfaceDialog - Abstract base class for dialogs in the app.
 *
 * Provides the foundational dialog implementation with support for:
 * - Registration with [BottomDialogs]
 * - Dialog animations and transparent backgrounds
 * - Dialog swipe dismiss gestures
 * - Soft keyboard adjustment
 * - Status bar/navigation bar color control
 *
 * USAGE:
 * 1. Subclass this class
 * 2. Override [createContentView] to return your dialog's view
 * 3. Override [createConfig] to configure style, gravity, and behavior
 *
 * SEE ALSO:
 * - [BaseInterfaceDialog] - Interface for base dialog behavior
 * - [BaseCallbackDialog] - Callback interface for dialog events
 * - [BaseHelperDialog] - Helper class for view/swipe handling
 * - [BaseConfigDialog] - Non-DSL configuration class
 */
abstract class GeneralFragmentInterfaceDialog : DialogFragment(), BaseCallbackDialog,
    BaseInterfaceDialog {

    /** The dialog's content view */
    protected lateinit var mView: View

    /** Helper for managing dialog view transitions and swipe behavior */
    private var helper: BaseHelperDialog? = null

    /** Configuration for dialog appearance and behavior */
    private val config: BaseConfigDialog by lazy { createConfig() }

    /** Optional dismiss listener for dialog lifecycle events */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /** Optional show listener for dialog lifecycle events */
    private var showListener: DialogInterface.OnShowListener? = null

    /** Helper for adjusting layout when soft keyboard appears */
    private val softBoardHelper: SoftBoardHelper by lazy { SoftBoardHelper(WeakReference(this)) }

    /**
     * Creates the configuration for this dialog.
     * Override to customize dialog behavior and appearance.
     */
    open fun createConfig(): BaseConfigDialog = BaseConfigDialog()

    /**
     * Sets or clears [View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR] on the given view.
     *
     * Called from [onCreateView] with the content view; subclasses may override it.
     *
     * @param view The view whose system UI visibility is changed.
     * @param light True to set the flag (dark status bar icons); false to clear it.
     */
    open fun setLightStatusBar(view: View, light: Boolean) {
        val uiFlags = view.systemUiVisibility
        view.systemUiVisibility = if (light) {
            uiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            uiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Applies the specified color to the navigation bar.
     *
     * @param window The dialog's window.
     * @param color The color to apply to the navigation bar background.
     */
    fun applyNavigationBarColor(window: Window, color: Int) {
        // navigationBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color
    }

    /**
     * Sets a listener to be called when the dialog is shown.
     *
     * @param dl The listener to add.
     */
    fun setOnShowListener(dl: DialogInterface.OnShowListener) {
        showListener = dl
    }

    /**
     * Makes the status bar transparent.
     *
     * This method:
     * - Clears the translucent status flag and lets the window draw the system bar backgrounds
     * - Adds the stable/fullscreen layout flags so the content is drawn behind the status bar
     * - Adds the light status bar flag and sets a transparent status bar color
     *
     * @param window The dialog's window
     */
    fun applyTransparentStatusBar(window: Window) {
        // A translucent status flag would override statusBarColor, so it is cleared before the
        // color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun dismiss() {
        // Allows state loss, so a dismiss after onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
    }

    override fun onRestoreComplete() {
    }

    /**
     * With no host activity, the host counts as finishing.
     */
    override fun isHostFinishing(): Boolean = activity?.isFinishing ?: true

    override fun canDismiss(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // config is lazy, so createConfig() runs once and every later read shares that instance.
        // onDestroy detaches under the same isBottomDialog condition.
        if (config.isBottomDialog) {
            BottomDialogs.attach(this@GeneralFragmentInterfaceDialog.activity, this, config.isStickyBottom)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before reading theme, because the AppCompatDialog below is built with
        // it.
        setStyle(config.style, config.theme)
        val dialog = object : AppCompatDialog(requireContext(), theme) {
            // Back presses are swallowed when the config is not cancelable.
            override fun onBackPressed() {
                if (this@GeneralFragmentInterfaceDialog.config.isCancelable) {
                    super.onBackPressed()
                }
            }
        }

        dialog.window?.let { window ->
            val windowAttrs = window.attributes
            // This is the base window setup. Later steps overwrite several of these values, so
            // order matters.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = 0x00000000
            window.navigationBarColor = 0x00000000
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            if (config.isTransparentSystemBars) {
                applyTransparentStatusBar(window)
            }

            // Dimming stays off only when isDimBehind is false and dimAmount is negative.
            if (!config.isDimBehind && config.dimAmount < 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                if (config.dimAmount >= 0) {
                    windowAttrs.dimAmount = config.dimAmount
                }
            }

            if (config.isCancelable) {
            }

            // This replaces the background set above: the color_black30 resource when dimmed,
            // otherwise transparent.
            if (config.isDimmed) {
                window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireActivity(), R.color.color_black30)))
            } else {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // Replaces the decor flags rather than merging them, dropping any flag added above
            // that systemUiFlags lacks.
            window.decorView.systemUiVisibility = config.systemUiFlags

            if (config.gravity == Gravity.BOTTOM && config.navigationBarColor != 0) {
                applyNavigationBarColor(window, config.navigationBarColor)
            }

            // The window always fills the screen. Config width, height and gravity go to the slide
            // container and fitWindowsLayout through BaseHelperDialog instead.
            windowAttrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowAttrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            windowAttrs.gravity = Gravity.BOTTOM
            windowAttrs.windowAnimations = config.windowAnimations

            // Reassigning attributes makes the window apply the edits to windowAttrs, including
            // dimAmount.
            window.attributes = windowAttrs
        }

        dialog.setCancelable(config.isCancelable)
        dialog.setCanceledOnTouchOutside(config.isCancelable)

        // showListener is read at show time, so a listener set after creation is still called.
        dialog.setOnShowListener { showListener?.onShow(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: LayoutCommonFragmentDialogBinding = LayoutCommonFragmentDialogBinding.inflate(inflater)
        val root: ViewGroup = binding.root
        // A view from the superclass wins; createContentView runs only when it returns null.
        val superView = super.onCreateView(inflater, root, savedInstanceState)
        mView = superView ?: createContentView(inflater, root, savedInstanceState)
        // A new helper is built for each view creation and places mView inside
        // binding.slideContainer.
        helper = BaseHelperDialog(this, mView, binding, config)
        if (config.isAdjustForSoftBoard) {
            // Paired with setBoardShown(false) in onDestroyView.
            softBoardHelper.setBoardShown(true, helper?.getBinding()?.fitWindowsLayout)
        }
        // This sets flags on mView, not on the decor view configured in onCreateDialog.
        setLightStatusBar(mView, config.isLightStatusBar)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (config.isBottomDialog) {
            BottomDialogs.detach(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (config.isAdjustForSoftBoard) {
            softBoardHelper.setBoardShown(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A non-cancelable dialog skips super.onDismiss and the dismiss listener entirely.
        if (!config.isCancelable) return
        super.onDismiss(dialog)
        if (dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
    }

    override fun resolveBehavior(target: BaseInterfaceDialog): BaseInterfaceDialog.BEHAVIOR {
        return BaseInterfaceDialog.BEHAVIOR.HIDE
    }

    override fun perform(operation: BaseInterfaceDialog.OPERATION) {
        // SLIDE dismisses with animated false, FADE with animated true.
        if (isStateSaved) return
        when (operation) {
            BaseInterfaceDialog.OPERATION.SHOW -> helper?.show()
            BaseInterfaceDialog.OPERATION.HIDE -> helper?.hide()
            BaseInterfaceDialog.OPERATION.SLIDE -> dismissAnimated(false)
            BaseInterfaceDialog.OPERATION.FADE -> dismissAnimated(true)
        }
    }

    fun setOnDismissListener(dl: DialogInterface.OnDismissListener) {
        dismissListener = dl
    }

    /**
     * Shows the dialog using the specified FragmentManager.
     *
     * Removes this fragment in a transaction before [DialogFragment.show];
     * any exception is printed and ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any exception from either transaction, such as IllegalStateException once state is
            // saved, is printed and swallowed.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBeforeDismiss() {}

    override fun dismissAnimated(animated: Boolean) {
        // A non-cancelable dialog ignores this, including calls from BaseHelperDialog and
        // perform(); the plain dismiss() override still works.
        if (!config.isCancelable) return
        // When animated is true, the window animations are cleared to 0 before dismissing; when
        // false, config.windowAnimations stays.
        if (animated && dialog != null) {
            dialog!!.window?.setWindowAnimations(0)
        }
        dismissAllowingStateLoss()
    }
}

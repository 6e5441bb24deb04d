/*
 * Shows a bottom, full-width dialog where the user types a whole amount to exchange. It previews
 * the scaled gold value and submits the amount through GCoinsExchangeHelper. Amounts are
 * multiplied by 10000 before they are checked or sent, both while typing and on the exchange tap.
 * On open it asks GiftViewModel to load coins and mirrors its balance and gCoins LiveData into two
 * text views. goldText is written both by the balance observer and by the text watcher, so it
 * shows whichever wrote last.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sellatec.com.R
import com.sellatec.com.common.base.BaseDialogFragment
import com.sellatec.com.tools.tool.ToolView
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.model.GiftViewModel
import com.sellatec.com.ui.mine.helper.GCoinsExchangeHelper

class GCoinsExchangeDialog : BaseDialogFragment(), View.OnClickListener {

    private val giftViewModel by lazy {
        GiftViewModel.forFragment(this)
    }
    /**
     * These lateinit views are bound in initViews, which must run before initListener and
     * initObservers touch them.
     */
    private lateinit var editMoney: EditText
    private lateinit var exchangeText: TextView
    private lateinit var gCoinsText: TextView
    private lateinit var goldText: TextView
    private lateinit var exitImage: ImageView
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentLayoutResId(): Int = R.layout.dialog_gcoins_exchange

    override fun getDialogStyle(): Int = R.style.BottomDialog

    override fun getFixedWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews(view: View?) {
        // With a null view these fields stay unset, and initListener throws on its first access to
        // them.
        view?.apply {
            editMoney = this.findViewById(R.id.edit_money)
            exchangeText = this.findViewById(R.id.text_exchange)
            gCoinsText = this.findViewById(R.id.text_gcoins)
            goldText = this.findViewById(R.id.text_gold)
            exitImage = this.findViewById(R.id.image_exchange_exit)
        }
        // Listeners and observers are attached only after every view field above is assigned.
        initListener()
        initObservers()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_exchange -> {
                // The entered value is scaled by 10000; anything unparsable becomes -1
                var changeValue = editMoney.text.toString().toLongOrNull()
                changeValue = changeValue?.times(10000) ?: -1
                Log.e("TAG", "onClick: debugging ${changeValue}")
                // For example, "3" becomes 30000 and is sent, while "0" gives 0, "abc" gives -1
                // and "-2" gives -20000, and all three are rejected with the tip toast.
                if (changeValue >= 10000 && changeValue % 10000 == 0L) {
                    GCoinsExchangeHelper.exchangeGCoins(changeValue) { isSuccess, errorMsg ->
                        if (isSuccess) {
                            ToastUtils.showTaost(getString(R.string.exchange_success))
                            // Clearing the field fires afterTextChanged with empty text, which the
                            // watcher skips, so no tip toast appears.
                            editMoney.setText("")
                            dismiss()
                        } else {
                            ToastUtils.showTaost(errorMsg)
                        }
                    }
                } else {
                    ToastUtils.showTaost(getString(R.string.exchange_tip))
                }
            }

            R.id.image_exchange_exit -> {
                dismiss()
            }

        }
    }

    private fun initListener() {
        ToolView.setOnClickListener(this, exchangeText, exitImage)
        editMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty input is ignored, so goldText keeps its previous value after the field is
                // cleared.
                if (s?.isEmpty() == false) {
                    var changeValue = s.toString().toLongOrNull()
                    changeValue = changeValue?.times(10000) ?: -1
                    if (changeValue >= 10000 && changeValue % 10000 == 0L) {
                        // This replaces any balance value the observer wrote, e.g. typing "5"
                        // shows 50000.
                        goldText.text = changeValue.toString()
                    } else {
                        // Runs on each edit that leaves an invalid value, such as typing a lone
                        // leading minus sign.
                        ToastUtils.showTaost(getString(R.string.exchange_tip))
                    }
                }
            }

        })
    }

    private fun initObservers() {
        // Loading starts before observing; the observers are tied to the fragment's lifecycle and
        // deliver the results.
        giftViewModel.loadGCoins()
        giftViewModel.balanceInfoData.observe(this) {
            goldText.text = it.toString()
        }
        giftViewModel.gCoinsData.observe(this) {
            gCoinsText.text = it.toString()
        }
    }
}

/*
 * Lets the user pick a country from a searchable list and returns the pick to the calling screen.
 * initView attaches a vertical LinearLayoutManager and the index bar listener, and initData loads
 * the country list and builds the adapter on that layout manager. The keyboard search action
 * filters a copy of the full list. Touching a letter on the index bar jumps to that letter's
 * section. Tapping a row ends the screen with the chosen country.
 */
package com.sellatec.com.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.gooey.common.ext.getCountryList
import com.gooey.common.ext.onClick
import com.sellatec.com.databinding.ActivityCountryBinding
import com.sellatec.com.tools.utils.CountryCodeUtils
import com.sellatec.com.ui.adapter.CountryAdapter
import com.sellatec.com.ui.livingroom.bean.CountryBean
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.widget.IndexField

class CountryActivity: BaseActivity<ActivityCountryBinding>(ActivityCountryBinding::inflate),
    IndexField.OnIndexTouchedChangedListener {

    private lateinit var countryAdapter: CountryAdapter
    /**
     * The full, unfiltered list. Each search filters from it, and it is never replaced by the
     * filtered results.
     */
    private lateinit var countryDataList: List<CountryBean>


    override fun afterInitView() {
        super.afterInitView()
        binding.mTvCancel.onClick {
            finish()
        }
        binding.titleBinding.flTitleLeft.onClick {
            finish()
        }

        binding.searchInput.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH && binding.searchInput.text.toString().isNotEmpty()) {
                val text = binding.searchInput.text.toString()
                val newDataList = ArrayList<CountryBean>()
                countryDataList.forEach {
                    // A row matches if the query occurs, ignoring case, in the country name or in
                    // the code that CountryCodeUtils derives from countryCode. For example, the
                    // query "ch" keeps any name containing "Ch".
                    if (it.countryName.contains(text, true) || CountryCodeUtils.getNationCodeByLocale(
                            it.countryCode
                        ).contains(text, true)
                    )
                    {
                        newDataList.add(it)
                    }
                }
                countryAdapter.setDataList(newDataList)
                binding.recyclerView.scrollToPosition(0)
            } else if (i == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query restores every country as a fresh copy, so the adapter never
                // holds countryDataList itself.
                countryAdapter.setDataList(ArrayList(countryDataList))
                binding.recyclerView.scrollToPosition(0)
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    override fun onIndexTouched(index: String, position: Int) {
        // Only the index letter is used, and the touch position is ignored.
        countryAdapter.scrollToSection(index)
    }

    override fun initData() {
        super.initData()
        countryDataList = getCountryList()
        // The cast requires the layout manager set in initView to already be attached. Otherwise
        // it throws.
        countryAdapter = CountryAdapter(countryDataList, (binding.recyclerView.layoutManager as LinearLayoutManager))
        binding.recyclerView.adapter = countryAdapter
        countryAdapter.setListener(object : CountryAdapter.onItemClickListener {
            override fun onItemClick(country: CountryBean, position: Int) {
                // The caller reads the picked country from the "country" extra.
                setResult(RESULT_OK, Intent().also {
                    it.putExtra("country", country)
                })
                finish()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.indexField.setOnIndexTouchedChangedListener(this)
    }
}

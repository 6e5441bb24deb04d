/*
 * Base fragment that inflates its ViewBinding through a lambda passed to the constructor. Once the
 * view exists, it runs the overridable setup hooks in a fixed order. Subclasses reach their views
 * through binding, which is typed as VB by an unchecked cast.
 */
package com.sellatec.com.ui.livingroom.live.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.jvm.JvmField

open class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (layoutInflater: LayoutInflater) -> ViewBinding,
) : Fragment() {
    private var mBinding: ViewBinding? = null

    open fun initView() {}

    open fun initListener() {}

    open fun initObserver() {}

    open fun preInitData() {}

    open fun initData() {}

    open fun postInitData() {}

    protected fun setBinding(b: ViewBinding) {
        mBinding = b
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // The lambda receives only an inflater, so the container and the attach choice are never
        // passed on.
        setBinding(bindingInflater.invoke(getLayoutInflater()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run in this order, so listeners and observers are in place before any data
        // loading starts.
        initView()
        initListener()
        initObserver()
        preInitData()
        initData()
        postInitData()
    }

    /**
     * Throws if read before onCreateView. Because the cast is unchecked, a lambda that returns
     * some other binding type fails only where the result is used as VB.
     */
    @Suppress("UNCHECKED_CAST")
    protected val binding: VB
        get() = (mBinding ?: throw UninitializedPropertyAccessException("binding has not been initialized")) as VB
}

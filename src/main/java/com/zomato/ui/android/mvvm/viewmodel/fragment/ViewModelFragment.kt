package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

/**
 * A fragment whose view is a data-binding layout driven by its presenter: the presenter is made
 * once, when the fragment is created, and the binding with each view.
 */
abstract class ViewModelFragment<P : BaseViewModel> : Fragment() {

    abstract val layoutResourceId: Int

    var presenter: P? = null
        private set

    var viewBinding: ViewDataBinding? = null
        private set

    abstract fun createPresenter(callback: BaseViewModel.Callback?): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter(activity as? BaseViewModel.Callback)
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResourceId, container, false)
        viewBinding = binding
        onViewInflated(binding.root, savedInstanceState)
        return binding.root
    }

    open fun onViewInflated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * The parent fragment, else the activity, when it is a T; else null.
     */
    fun <T> getFromParent(clazz: Class<T>): T? {
        parentFragment?.let { if (clazz.isInstance(it)) return clazz.cast(it) }
        return activity?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
}

package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

/**
 * A fragment driven by its view model: the subclass makes it when the fragment is created (after
 * it is attached), and it is released when the fragment is destroyed.
 */
abstract class BaseViewModelFragment : Fragment(), BaseViewModel.Factory {

    var viewModel: BaseViewModel? = null
        private set

    abstract fun createViewModel(factory: BaseViewModel.Factory): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onDestroy()
    }

    /**
     * The parent fragment, else the activity, when it is a T; else null.
     */
    fun <T> getFromParent(clazz: Class<T>): T? {
        parentFragment?.let { if (clazz.isInstance(it)) return clazz.cast(it) }
        return activity?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
}

/*
 * Hosts the search suggestion list and relays the host's search box events to its view model.
 * onAttach builds the tracker and registers with the parent SearchHost, onDetach unregisters, and
 * typed text, editor actions and cancels flow through the view model and tracker, which record
 * searches. Every view model call casts viewModel to SearchSuggestionsRecyclerActivity, the type
 * buildViewModel creates.
 */
package com.application.zomato.search.nitrosearchsuggestions.actions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.application.zomato.binding.SearchSuggestionsFragmentBinding
import com.application.zomato.search.nitrosearchsuggestions.model.adapter.SuggestionsAdapter
import com.application.zomato.search.nitrosearchsuggestions.model.presenter.SearchSuggestionsPresenter
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsRecyclerActivity
import com.application.zomato.search.v2.SearchHost
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment
import com.zomato.ui.android.nitroSearch.NitroSearchListener

/**
 * Shows search suggestions through its view model
 */
class SearchSuggestionsFragment : BaseViewModelFragment(), SearchTrackingListener, SearchQueryCallback,
    NitroSearchListener {

    /**
     * Built only when the fragment attaches to an Activity; stays null otherwise, and every use
     * tolerates null.
     */
    private var searchHelper: SearchAutoSuggestTracker? = null

    override fun createViewModel(factory: BaseViewModel.Factory): BaseViewModel = buildViewModel(factory)

    companion object {

        /**
         * Instantiate a [SearchSuggestionsFragment]
         *
         * @return the fragment
         */
        fun newInstance(bundle: Bundle? = null): SearchSuggestionsFragment {
            val fragment = SearchSuggestionsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SearchSuggestionsFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel as SearchSuggestionsRecyclerActivity
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            searchHelper = SearchAutoSuggestTracker(
                context,
                this,
                this
            )
            getFromParent(SearchHost::class.java)?.registerListener(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        getFromParent(SearchHost::class.java)?.unregisterListener(this)
    }

    /**
     * Reads searchHelper as it stands when called, so a view model built before onAttach gets a
     * null tracker.
     */
    protected fun buildViewModel(
        factory: BaseViewModel.Factory
    ): SearchSuggestionsRecyclerActivity {

        return SearchSuggestionsRecyclerActivity(
            SearchSuggestionsPresenter(),
            searchHelper,
            createTouchListener()
        )
    }


    private fun createTouchListener():
            View.OnTouchListener {

        // Hides the keyboard on any touch of the list but returns false so the touch still reaches
        // the view, keeping scrolls and taps working.
        return object : View.OnTouchListener {

            override fun onTouch(
                v: View?,
                event: MotionEvent?
            ): Boolean {

                KeyboardUtils.hideKeyboard(activity)
                return false
            }
        }
    }

    /**
     * Tells the view model each time the fragment resumes, not only the first time.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as SearchSuggestionsRecyclerActivity).onScreenShown()
    }

    /**
     * A null text is passed on as an empty string.
     */
    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        (viewModel as SearchSuggestionsRecyclerActivity).onTextChanged(
            text ?: "", start, lengthBefore, lengthAfter
        )

    }

    override fun afterTextChanged(s: Editable?) {
        (viewModel as SearchSuggestionsRecyclerActivity).onQueryChanged(s.toString())
    }

    /**
     * Clears through SuggestionsAdapter's class-level clear, not through this fragment's view
     * model.
     */
    override fun onCrossClicked() {
        SuggestionsAdapter.clear()
    }

    /**
     * Forwards the state to the parent's SearchTrackingListener, if one exists.
     */
    override fun onSearchStateChanged(isActive: Boolean) {
        getFromParent(
            SearchTrackingListener::class.java
        )?.onSearchStateChanged(isActive)
    }

    /**
     * Only the search action is consumed and tracked, with an empty first argument plus the
     * current hint, search id and fragment arguments; other actions return false so the default
     * handling runs.
     */
    override fun onEditorAction(
        view: TextView?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {

            searchHelper?.apply {
                val queryHint = (viewModel as SearchSuggestionsRecyclerActivity?)?.queryHint ?: ""
                val searchId = (viewModel as SearchSuggestionsRecyclerActivity?)?.searchId ?: ""
                trackSearch(
                    "",
                    queryHint,
                    searchId,
                    arguments
                )
            }
            return true
        }
        return false
    }


    /**
     * The box's text as the suggestions open, taken as if typed over the text they hold: its
     * suggestions show and the search key searches it.
     */
    fun showQuery(text: Editable) {
        // Replays a full replace of the held text: with held pizz and text pizza it calls
        // onTextChanged(text, 0, 4, 5) then afterTextChanged; equal text does nothing, so
        // suggestions are not reloaded.
        val held = (viewModel as SearchSuggestionsRecyclerActivity).queryHint
        if (text.toString() == held) return
        onTextChanged(text, 0, held.length, text.length)
        afterTextChanged(text)
    }

    /**
     * Reports the current hint and query to the search helper as a cancelled search
     */
    fun notifyChanged() {
        searchHelper?.apply {
            val queryHint = (viewModel as SearchSuggestionsRecyclerActivity?)?.queryHint ?: ""
            val searchId = (viewModel as SearchSuggestionsRecyclerActivity?)?.searchId ?: ""
            trackCancel(queryHint, searchId)
        }
    }

    /**
     * The given identifier is ignored; the parent always receives the fixed name
     * SearchTypeAheadFragment.
     */
    override fun setSearchSource(identifier: String) {
        getFromParent(SearchQueryCallback::class.java)
            ?.setSearchSource("SearchTypeAheadFragment")
    }
}

/*
 * Shows offers in a pull-to-refresh RecyclerView with a message header drawn above the list.
 * loadAdGemOffers starts each fetch, either from a swipe or one second after the fragment becomes
 * menu-visible. It observes the LiveData returned by the activity-scoped DiscoverViewModel, and
 * onOffersUpdated handles each status. On success the string payload is given to the view model, a
 * new adapter is built from the list the view model returns, and the observer is removed. Missing
 * data and errors fall back to an empty-state message.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.Lg
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.teltelin.swagbucksmobile.view.home.adapter.AdGemOfferListAdapter as AdGemOffersAdapter
import com.teltelin.swagbucksmobile.databinding.FragmentSwagbucksPrivonorBinding as FragmentSwagbucksAdgemBinding
import unnamed.HeaderItemDecoration
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class AdGemFragment : Hilt_AdGemFragment() {
    /**
     * Scoped to the host activity, so the offer list is shared with that activity's other
     * fragments and outlives this fragment's views.
     */
    val discoverViewModel: DiscoverViewModel by activityViewModels()

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    private var adGemBinding: FragmentSwagbucksAdgemBinding? = null
    private var adapter: AdGemOffersAdapter? = null
    /**
     * Kept so the SUCCESS branch can detach the observer registered in loadAdGemOffers.
     */
    private var adGemOffersLiveData: LiveData<Resource<String>>? = null
    override fun getLayoutResId(): Int {
        return R.layout.fragment_swagbucks_privonor
    }

    override fun bindView(binding: ViewDataBinding, view: View) {
        this.adGemBinding = binding as FragmentSwagbucksAdgemBinding
        initUi()
    }

    private fun initUi() {
        val recyclerTextView = createMessageView()
        // The message view is drawn as a header decoration rather than added as a list item.
        val itemDecoration =
            HeaderItemDecoration(recyclerTextView, false, 1.0f, 1.0f, 1)
        adGemBinding!!.discoverPrivonorListview.addItemDecoration(itemDecoration)
        adGemBinding!!.discoverPrivonorListview.layoutManager = LinearLayoutManager(activity)
        adGemBinding!!.swiperefresh.setColorSchemeResources(R.color.blue_text, R.color.blue_text)
        adGemBinding!!.swiperefresh.setOnRefreshListener { loadAdGemOffers() }
    }


    /**
     * LOADING does nothing. ERROR leaves the observer attached, so only a SUCCESS result detaches
     * it.
     */
    fun onOffersUpdated(id: Resource<String>) {
        when (id.status) {
            Status.LOADING -> {
                // Loading whatever
            }

            Status.SUCCESS -> {
                // Detaches the observer this fragment registered in loadAdGemOffers.
                adGemOffersLiveData!!.removeObservers(this)
                if (id.data != null) {
                    discoverViewModel.setAdGemsOffersList(id.data)
                    // A new adapter is built on every successful load, using the stored member id.
                    adapter = discoverViewModel.getmAdGemOffersList()?.let {
                        AdGemOffersAdapter(
                            requireActivity(),
                            it,
                            appPreferenceManager.getString("member_id_key")!!
                        )
                    }
                    adGemBinding!!.discoverPrivonorListview.adapter = adapter
                    adapter!!.notifyDataSetChanged()
                    adGemBinding!!.listviewEmptyViewDiscover.visibility = View.GONE

                } else {
                    // showEmptyState sets the "no offers" text only when the view model's list is
                    // null or empty.
                    adGemBinding!!.listviewEmptyViewDiscover.visibility = View.VISIBLE
                    showEmptyState()
                }
                adGemBinding!!.swiperefresh.isRefreshing = false
            }

            Status.ERROR -> {
                showEmptyState()
                adGemBinding!!.swiperefresh.isRefreshing = false
                Lg.e(TAG, id.message)

            }
        }
    }

    fun loadAdGemOffers() {
        try {
            // When offline, the spinner stops, a dialog is shown and the empty-view text changes,
            // but its visibility is left as it was.
            if (GlobalUtility.isNetworkAvailable(activity)) {
                adGemOffersLiveData = discoverViewModel.getAdGemOffers()
                // Skips registering when the returned LiveData already has observers, which avoids
                // duplicate callbacks when the same instance is returned again.
                if (!adGemOffersLiveData!!.hasObservers()) {
                    adGemOffersLiveData!!.observe(this) { jsonObjectResource ->
                        onOffersUpdated(jsonObjectResource)
                    }
                }
            } else {
                adGemBinding!!.swiperefresh.isRefreshing = false
                activity?.let {
                    messageDialog.showMessageDialog(
                        it, getStringResource(R.string.s_dialog_no_network)
                    )
                }
                adGemBinding!!.listviewEmptyViewDiscover.text = getStringResource(R.string.msg_network_unavailable)
            }
        } catch (e: Exception) {
            Lg.e(TAG, e.message)
            adGemBinding?.swiperefresh?.isRefreshing = false
        }
    }

    fun createMessageView(): TextView {
        val text = TextView(activity)
        text.text = getString(R.string.msg_revu)
        text.setTextColor(resources.getColor(R.color.c_shop_color))
        text.setTypeface(null, Typeface.NORMAL)
        // Padding and margins are raw pixel values, not dp.
        text.setPadding(20, 20, 20, 10)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = 10
        params.topMargin = 10
        text.layoutParams = params
        return text
    }


    fun showEmptyState() {
        // "!= false" is true for both a null list and an empty one.
        if (discoverViewModel.getmAdGemOffersList()
                ?.isEmpty() != false
        ) {
            adGemBinding!!.listviewEmptyViewDiscover.visibility = View.VISIBLE
            adGemBinding!!.listviewEmptyViewDiscover.text = getStringResource(R.string.no_offers_found)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // The no-argument Handler posts to the current thread's looper, and each change to
            // visible schedules another load after 1000 ms.
            Handler().postDelayed({ loadAdGemOffers() }, 1000)
        }
    }

    companion object {
        private val TAG = AdGemFragment::class.java.name
        fun getTag(): String {
            return TAG
        }
    }
}

/*
 * Turns the repository's merchant offer stream into LiveData of MerchantListData for the UI. Each
 * call to getMerchantOfferList creates a new MutableLiveData that observes the repository and
 * republishes only successful, non-null responses, after mapping them.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.repository.AccessibilityRepository
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.MerchantListMapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

@HiltViewModel
class AccessibilityViewModel @Inject constructor(
    private val accessibilityRepository: AccessibilityRepository
) : ViewModel() {

    fun getMerchantOfferList(): LiveData<Resource<MerchantListData>> {
        return MutableLiveData<Resource<MerchantListData>>().apply {
            accessibilityRepository.getMerchantOfferList().observeForever { response ->
                when (response.status) {

                    // Loading and error updates are dropped, so the returned LiveData only ever
                    // holds success values. Observers receive nothing until the first success
                    // arrives.
                    Status.LOADING -> {}

                    Status.SUCCESS -> {
                        val newData = response.data?.let { MerchantListMapper.toMerchantListData(it) }
                        newData?.let {
                            value = Resource.Companion.success(it)
                        }
                    }

                    Status.ERROR -> {}
                }
            }
        }
    }
}

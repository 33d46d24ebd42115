package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.FragmentShopNewBinding
import com.teltelin.swagbucksmobile.utils.hasPermissions

/*
 * newshop/ShopFragment was written against a later form of fragment_shop_new; the binding the app
 * holds for that layout is the one ShopFragmentNew uses. These names lead each view ShopFragment
 * reaches to the view of fragment_shop_new that does the same job (the compose view, the stores
 * trays' container and the "view all stores" entry are looked up: the binding class predates them).
 */
internal val FragmentShopNewBinding.swipeRefreshLayout get() = swiperefresh
internal val FragmentShopNewBinding.shopViewpager get() = shopTabsViewpager
internal val FragmentShopNewBinding.noDataLayout get() = noOfferLyt
internal val FragmentShopNewBinding.pagerIndicator get() = pageIndicator
internal val FragmentShopNewBinding.favoritesTitle get() = favHeader
internal val FragmentShopNewBinding.favoritesRecyclerView get() = favReycler
internal val FragmentShopNewBinding.viewAllFavorites get() = merchantsViewAll
internal val FragmentShopNewBinding.composeView: ComposeView get() = root.findViewById<ComposeView>(R.id.compose_view)!!
internal val FragmentShopNewBinding.allStoresContainer: View get() = root.findViewById<View>(R.id.all_stores_container)!!
internal val FragmentShopNewBinding.viewAllStores: TextView get() = root.findViewById<TextView>(R.id.view_all_stores)!!

/** Whether the member has granted every one of [permissions]. */
internal fun androidx.fragment.app.Fragment.hasPermissions(permissions: Array<String>) =
    requireContext().hasPermissions(permissions)

package com.teltelin.swagbucksmobile.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavTab

/** Switches the host's bottom bar (HomeActivity's) to [tab], as a tap on that tab would. */
fun Fragment.changeTab(tab: BottomNavTab) {
    ViewModelProvider(requireActivity())[BottomNavBarViewModel::class.java].selectTab(tab.navId)
}

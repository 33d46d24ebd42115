package unnamed

/** Told which page of a store tray's pager is shown (FragmentStores, through StoresHelper). */
interface PageSelectedListener {
    fun onPageSelected(i: Int)
}

/*
 * Keeps one Fragment per ViewPager page and saves each page's fragment state when the page is
 * removed, so a page re-created later starts from that state. Fragments are cached in `fragments`
 * and saved states in `savedStates`, both indexed by position. destroyItem and instantiateItem
 * queue removals and additions on one shared `currentTransaction`, which finishUpdate commits.
 * notifyDataSetChanged moves both lists to the new positions of their item ids, and saveState and
 * restoreState carry the ids, the states and the live fragments through a Bundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

abstract class ItemIdFragmentStatePagerAdapter(fragmentManager: FragmentManager?) : PagerAdapter() {
    /**
     * Created lazily by destroyItem or instantiateItem and shared by every change in one pager
     * update until finishUpdate commits it and sets it back to null.
     */
    var currentTransaction: FragmentTransaction? = null
    var currentPrimaryItem: Fragment? = null
    /**
     * Item ids by position; since positionAsId returns the position unchanged, entry i holds i
     * unless restoreState loaded other values.
     */
    private var mItemIds: LongArray? = LongArray(0)
    /**
     * Indexed by position and padded with nulls, so a slot can be empty without shifting later
     * pages.
     */
    var savedStates = ArrayList<Fragment.SavedState?>()
    var fragments = ArrayList<Fragment?>()
    var fragmentManager: FragmentManager? = null

    init {
        try {
            this.fragmentManager = fragmentManager
            mItemIds = LongArray(count)
            for (i in mItemIds!!.indices) {
                mItemIds!![i] = positionAsId(i).toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun createFragment(position: Int): Fragment?

    fun positionAsId(position: Int): Int {
        return position
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            val fragment = `object` as Fragment
            if (currentTransaction == null) {
                currentTransaction = fragmentManager!!.beginTransaction()
            }
            if (position >= 0) {
                // Pads the list so the slot for this position exists before it is written.
                while (savedStates.size <= position) savedStates.add(null)
                // The state is captured before the remove is queued, so instantiateItem can hand
                // it to a new fragment for this page.
                savedStates[position] = fragmentManager!!.saveFragmentInstanceState(fragment)
                // Clearing the cache slot makes the next instantiateItem for this position build a
                // new fragment instead of returning the removed one.
                if (position < fragments.size) fragments[position] = null
            }
            currentTransaction!!.remove(fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        try {
            if (currentTransaction != null) {
                // Commits synchronously and still succeeds after the host has saved its state.
                currentTransaction!!.commitNowAllowingStateLoss()
                currentTransaction = null
                fragmentManager!!.executePendingTransactions()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every item counts as changed, so the ViewPager destroys and re-creates all pages after
        // notifyDataSetChanged, and destroyItem saves each page's state first.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var fragment: Fragment? = null
        try {
            // A cached fragment is returned as it is, without queuing a transaction.
            if (fragments.size > position) {
                val f = fragments[position]
                if (f != null) {
                    return f
                }
            }
            if (currentTransaction == null) {
                currentTransaction = fragmentManager!!.beginTransaction()
            }
            fragment = createFragment(position)
            if (savedStates.size > position) {
                val savedState = savedStates[position]
                if (savedState != null) {
                    // The saved state is set before the fragment is added, so it is applied when
                    // the fragment is created.
                    fragment!!.setInitialSavedState(savedState)
                }
            }
            while (fragments.size <= position) {
                fragments.add(null)
            }
            // Hidden until setPrimaryItem makes this fragment the primary one.
            fragment!!.setMenuVisibility(false)
            fragments[position] = fragment
            currentTransaction!!.add(container.id, fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment!!
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison with the fragment's own root view.
        return (`object` as Fragment).view === view
    }

    override fun notifyDataSetChanged() {
        try {
            val count = count
            val itemIds = LongArray(count)
            for (i in 0 until count) {
                itemIds[i] = positionAsId(i).toLong()
            }
            // A null or unchanged id array skips the remapping.
            if (mItemIds?.contentEquals(itemIds) != true) {
                // Move saved states and fragments to the new positions of their item ids
                val newSavedStates = ArrayList<Fragment.SavedState?>()
                val newFragments = ArrayList<Fragment?>()
                for (indexOld in mItemIds!!.indices) {
                    val itemId = mItemIds!![indexOld]
                    // Stays -2 when the old id is missing from the new ids, and then its state and
                    // fragment are dropped.
                    var indexNew = -2
                    for (i in 0 until count) {
                        if (itemId == itemIds[i]) {
                            indexNew = i
                            break
                        }
                    }
                    // With ids equal to positions, old ids 0 to 3 and a new count of 2 keep
                    // indices 0 and 1 and drop 2 and 3.
                    if (indexNew >= 0) {
                        if (indexOld < savedStates.size) {
                            val savedState = savedStates[indexOld]
                            if (savedState != null) {
                                while (newSavedStates.size <= indexNew) {
                                    newSavedStates.add(null)
                                }
                                newSavedStates[indexNew] = savedState
                            }
                        }
                        if (indexOld < fragments.size) {
                            val f = fragments[indexOld]
                            if (f != null) {
                                while (newFragments.size <= indexNew) {
                                    newFragments.add(null)
                                }
                                newFragments[indexNew] = f
                            }
                        }
                    }
                }
                mItemIds = itemIds
                savedStates = newSavedStates
                fragments = newFragments
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.notifyDataSetChanged()
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state != null) {
            try {
                val bundle = state as Bundle
                bundle.classLoader = loader
                // A bundle without "itemids", which saveState omits when the array is empty,
                // restores an empty array.
                mItemIds = bundle.getLongArray("itemids") ?: LongArray(0)
                val fss = bundle.getParcelableArray("states")
                savedStates.clear()
                fragments.clear()
                if (fss != null) {
                    for (fs in fss) {
                        savedStates.add(fs as Fragment.SavedState)
                    }
                }
                val keys = bundle.keySet()
                for (key in keys) {
                    // Keys such as "f3" come from saveState, and the digits after "f" give the
                    // position, here 3.
                    if (key.startsWith("f")) {
                        val index = key.substring(1).toInt()
                        val f = fragmentManager!!.getFragment(bundle, key)
                        if (f != null) {
                            // Pads the cache so the restored fragment goes into the slot for its
                            // saved position.
                            while (fragments.size <= index) {
                                fragments.add(null)
                            }
                            f.setMenuVisibility(false)
                            fragments[index] = f
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun saveState(): Parcelable? {
        val state = Bundle()
        try {
            // An empty id array is left out of the bundle, and restoreState treats the missing key
            // as empty.
            if (mItemIds!!.isNotEmpty()) {
                state.putLongArray("itemids", mItemIds)
            }
            val fss = savedStates
            if (fss.size > 0) {
                state.putParcelableArray("states", fss.toTypedArray<Fragment.SavedState?>())
            }
            for (i in fragments.indices) {
                val f = fragments[i]
                if (f != null) {
                    val key = "f$i"
                    // Stores a reference the FragmentManager can resolve later through getFragment
                    // in restoreState.
                    fragmentManager!!.putFragment(state, key, f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return state
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            val fragment = `object` as Fragment
            // Only a change of primary fragment moves menu visibility from the old fragment to the
            // new one.
            if (fragment !== currentPrimaryItem) {
                if (currentPrimaryItem != null) {
                    currentPrimaryItem!!.setMenuVisibility(false)
                }
                fragment.setMenuVisibility(true)
                currentPrimaryItem = fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startUpdate(container: ViewGroup) {}
}

/*
 * Orders SwagUp items by expiry, ascending, with null expiries sorted first.
 */
package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.swagbucksmobile.swagup.data.SwagUp

class SwagUpComparator : Comparator<SwagUp> {
    override fun compare(o1: SwagUp, o2: SwagUp): Int =
        compareValues(o1.expiry, o2.expiry)
}

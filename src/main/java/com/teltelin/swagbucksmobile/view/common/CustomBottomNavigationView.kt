/*
 * Bottom navigation view that raises the allowed number of menu items to six.
 */
package com.teltelin.swagbucksmobile.view.common

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class CustomBottomNavigationView(
    context: Context,
    attr: AttributeSet
) : BottomNavigationView(context, attr) {

    override fun getMaxItemCount() = 6
}

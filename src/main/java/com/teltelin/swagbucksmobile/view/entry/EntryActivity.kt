package com.teltelin.swagbucksmobile.view.entry

import ai.belnovio.sdk.Belnovio
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.teltelin.swagbucksmobile.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityInjector
import unnamed.EntryViewModel

@AndroidEntryPoint
class EntryActivity : Hilt_EntryActivity() {
    val viewModel by viewModels<EntryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        ActivityInjector.setUp(this)
        // The graph is set on every create: the nav host saves only the back stack of a graph set
        // in code, and restores that back stack once the graph is set again.
        setupNavGraph()
    }

    fun setupNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.navigation_entry)
        // The start destination is chosen once, before the graph is attached; setting it after
        // assignment would not move an already-shown destination.
        if (viewModel.isPreRegistered()) {
            graph.setStartDestination(R.id.preRegIntroFragment)
        } else {
            graph.setStartDestination(R.id.entryFragment)
        }
        navController.graph = graph
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Forward every touch to Belnovio before normal dispatch
        Belnovio.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }
}

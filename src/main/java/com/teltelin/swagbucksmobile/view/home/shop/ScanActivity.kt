package com.teltelin.swagbucksmobile.view.home.shop

import android.os.Bundle
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.ActivityScanBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.applyWindowInsets
import androidx.activity.enableEdgeToEdge

@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity() {
    lateinit var binding: ActivityScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so the window is configured before the
        // content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFragments()
    }

    fun initFragments() {
        // Insets are applied to the root because edge-to-edge lets content draw under the system
        // bars.
        binding.root.applyWindowInsets(top = true, bottom = true)
        //show ScanMain fragment as initial fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.scan_container, ScanMainFragment())
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        binding.closeButton.setOnClickListener{ closeOnClick() }
    }

    /**
     * Back pops one entry of the scan screens nested in ScanMainFragment while its back stack has
     * any, and closes the activity only when it is empty.
     */
    override fun onBackPressed() {
        val scanMainFragment = supportFragmentManager.findFragmentById(R.id.scan_container)
        if (scanMainFragment != null && scanMainFragment.childFragmentManager.backStackEntryCount > 0) {
            scanMainFragment.childFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun closeOnClick() {
        finish()
    }
}

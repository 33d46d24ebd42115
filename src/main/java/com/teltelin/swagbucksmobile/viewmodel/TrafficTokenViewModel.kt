package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.swagbucksmobile.model.repository.TrafficTokenRepository
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

/**
 * This holds the injected repository and exposes it publicly.
 */
@HiltViewModel
class TrafficTokenViewModel @Inject constructor(var trafficRepository: TrafficTokenRepository) : ViewModel()

/*
 * Holds one onboarding option received from the network as sixteen text fields, every one
 * nullable, so callers must handle any of them being absent.
 */
package com.teltelin.core.networking.model.response

data class NetworkOnboardingOption(
    val targetBlank: String?,
    val earnSb: String?,
    val onClick: String?,
    val ctaId: String?,
    val wrapperId: String?,
    val href: String?,
    val desc: String?,
    val h2: String?,
    val earnDetail: String?,
    val cta: String?,
    val androidLink: String?,
    val iosLink: String?,
    val taskName: String?,
    val eventLabel: String?,
    val innerWrapperId: String?,
    val taskID: String?
)

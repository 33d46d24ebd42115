/*
 * Holds one onboarding option as sixteen nullable strings: web, Android and iOS links, tracking
 * identifiers and display text. Callers must handle null for each field.
 */
package com.teltelin.modules.networking.data.model.response

data class OnboardingOptionResponse(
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

package com.teltelin.core.model.offer

/**
 * One offer of the RevU partner wall as the discover screens show it: its title, HTML
 * description, reward in SB, the address that starts it and its images (the first is the
 * thumbnail).
 */
data class RevUOffer(
    val title: String? = null,
    val description: String? = null,
    val amount: Int = 0,
    val redirectUrl: String? = null,
    val images: List<RevUImage>? = null,
)

data class RevUImage(val url: String?)

package unnamed

/**
 * A SwagUp of [SwagUpsViewModel]'s list ([MenuItemData]) as the SwagUp cards and detail sheet read
 * it ([SwagUpData], whose fields carry the same JSON names), and back, for the view model's calls.
 */
fun MenuItemData.toSwagUpData() = SwagUpData(
    itemId = swagUpId,
    deepLink = ctaUrl,
    category = category,
    title = title,
    expiryTime = expiryTime,
    description = description,
    daysLeft = daysLeftText(expiryTime),
    buttonText = status,
)

fun SwagUpData.toMenuItemData() = MenuItemData(
    swagUpId = itemId,
    ctaUrl = deepLink,
    status = status,
    category = category,
    title = title,
    expiryTime = expiryTime,
    description = description,
)

/*
 * Converts network response models into domain models by copying values field by field. The info
 * mapper fills a new SwagoInfo through apply and turns each nested pattern, activity and
 * board-style object into its SwagoInfo counterpart. The claim mapper keeps only the award amount.
 */
package unnamed

import com.teltelin.core.networking.model.response.NetworkSwagoClaimResponse
import com.teltelin.core.networking.model.response.NetworkSwagoInfoResponse

// Function to map NetworkSwagoInfoResponse to SwagoInfo
fun NetworkSwagoInfoResponse.toSwagoInfo(): SwagoInfo {
    // Inside apply, bare names refer to the new SwagoInfo, so the labelled this@toSwagoInfo is
    // needed to read the response; without the label each line would assign a field to itself.
    val swagoInfoObject = unnamed.SwagoInfo().apply {
        status = this@toSwagoInfo.status
        message = this@toSwagoInfo.message
        isPreview = this@toSwagoInfo.isPreview
        isSwagoAvailable = this@toSwagoInfo.isSwagoAvailable
        isSwagoActive = this@toSwagoInfo.isSwagoActive
        isSwagoEnabledForMember = this@toSwagoInfo.isSwagoEnabledForMember
        isUserJoined = this@toSwagoInfo.isUserJoined
        isUserIsJoining = this@toSwagoInfo.isUserIsJoining
        fulfilledActivityBits = this@toSwagoInfo.fulfilledActivityBits
        swagoClaimedFlag = this@toSwagoInfo.swagoClaimedFlag
        swagoStartDate = this@toSwagoInfo.swagoStartDate
        swagoStartDateMonth = this@toSwagoInfo.swagoStartDateMonth
        swagoStartDateMonthDay = this@toSwagoInfo.swagoStartDateMonthDay
        swagoStartDateHours = this@toSwagoInfo.swagoStartDateHours
        swagoEndDate = this@toSwagoInfo.swagoEndDate
        swagoEndDateMonthDay = this@toSwagoInfo.swagoEndDateMonthDay
        swagoEndDateTime = this@toSwagoInfo.swagoEndDateTime
        // The source and target names differ in case (bingoMemberCardID to bingoMemberCardId), so
        // this copy is not a same-name match.
        bingoMemberCardId = this@toSwagoInfo.bingoMemberCardID
        swagoBlogLink = this@toSwagoInfo.swagoBlogLink

        // A null list in the response stays null rather than becoming empty; map keeps the order
        // and count of patterns.
        supportedPatterns =
            this@toSwagoInfo.supportedPatterns?.map { patterns ->
                SwagoInfo.SwagoPattern().apply {
                    flags = patterns.flags
                    sbAmount = patterns.sbAmount
                    winnerText = patterns.winnerText
                    isCompleted = patterns.isCompleted
                    isSubmitted = patterns.isSubmitted
                    // The source property is patterImage, copied as-is into patternImage.
                    patternImage = patterns.patterImage
                }
            }

        supportedActivity =
            this@toSwagoInfo.supportedActivity?.map { activity ->
                SwagoInfo.SwagoActivity().apply {
                    // Same null-preserving map as for patterns: each network activity becomes one
                    // SwagoActivity with matching values.
                    flag = activity.flag
                    indexValue = activity.indexValue
                    activityPlacements = activity.activityPlacements
                    isDotEnable = activity.isDotEnable

                    activityPlacementsArray = activity.activityPlacementsArray
                    bingoGridId = activity.bingoGridID
                    label = activity.label
                    activityAppUrl = activity.activityAppURL
                    activityUrl = activity.activityURL
                    activityDisclaimer = activity.activityDisclaimer
                    activityHexColor = activity.activityHexColor
                    isComplete = activity.isComplete
                    isAnimated = activity.isAnimated
                }
            }

        // Set SwagoBoardStyle fields
        val boardStyleObject =
            this@toSwagoInfo.swagoInfo?.let { style ->
                SwagoInfo.SwagoBoardStyle().apply {
                    // This object is built only when the response's swagoInfo is non-null;
                    // otherwise boardStyleObject is null and swagoBoardStyle is left null.
                    logoUrl = style.logoUrl
                    boardColor = style.boardColor
                    squareOnColor = style.squareOnColor
                    squareOffColor = style.squareOffColor
                    squareColorDefault = style.squareColorDefault
                    boardLinkColor = style.boardLinkColor
                    boardSubmitColor = style.boardSubmitColor
                    swagoCopy = style.swagoCopy
                    gridSize = style.gridSize
                }
            }

        // Set the SwagoBoardStyle inside SwagoInfo
        swagoBoardStyle = boardStyleObject
    }

    return swagoInfoObject
}

/**
 * Builds the claim from sbAward alone.
 */
fun NetworkSwagoClaimResponse.toSwagoClaim() : SwagoClaim{
    return SwagoClaim(sbAward)
}

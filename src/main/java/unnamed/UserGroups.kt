package unnamed

import com.teltelin.swagbucksmobile.utils.onGroups.isOnGroupBDefaultGroupA
import com.teltelin.swagbucksmobile.utils.onGroups.isOnGroupBDefaultGroupB

/**
 * The shop A/B split (SHOP_GROUP_A / SHOP_GROUP_B, "|"-separated member id digits) as the bitlabs
 * and survey checks ask it: whether the member is in group B, a member in neither group counting
 * as A ([isGroupB]) or as B ([isGroupBAlternate]).
 */
object UserGroups {
    fun isGroupB(groupA: String, groupB: String, memberId: String): Boolean =
        isOnGroupBDefaultGroupA(groupA, groupB, memberId)

    fun isGroupBAlternate(groupA: String, groupB: String, memberId: String): Boolean =
        isOnGroupBDefaultGroupB(groupA, groupB, memberId)
}

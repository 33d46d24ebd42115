/*
 * Assigns a member to a group by the last character of their id, matched against "|"-separated
 * lists. getGameGroup picks the first of four lists holding that character, else "A". The two-list
 * checks decide A or B, with a named default for ids in neither list. Every check goes through
 * isContainInThisGroup.
 */
package com.teltelin.swagbucksmobile.utils.onGroups

fun getGameGroup(
    groupA: String? = null,
    groupB: String? = null,
    groupC: String? = null,
    groupD: String? = null,
    memberId: String
): String {
    // This takes the last character of the trimmed id. An empty id yields "", which matches a
    // null or empty group because "".split gives [""].
    val lastDigit = memberId.trim().takeLast(1)
    val isOnGroupA = isContainInThisGroup(groupA ?: "", lastDigit)
    val isOnGroupB = isContainInThisGroup(groupB ?: "", lastDigit)
    val isOnGroupC = isContainInThisGroup(groupC ?: "", lastDigit)
    val isOnGroupD = isContainInThisGroup(groupD ?: "", lastDigit)
    // Order sets priority: with groupA "1|2" and groupB "2", an id ending in 2 gets "A".
    return if (isOnGroupA) {
        "A"
    } else if (isOnGroupB) {
        "B"
    } else if (isOnGroupC) {
        "C"
    } else if (isOnGroupD) {
        "D"
    } else {
        "A"
    }
}

// A group is a "|"-separated list of member id digits
private fun isContainInThisGroup(groups: String, lastDigitOfMember: String): Boolean {
    // Entries match whole, so "12" never matches "1", and an entry with spaces never matches.
    val group = groups.split("|")
    return group.contains(lastDigitOfMember)
}

private fun isOnGroup1DefaultGroup1(
    groupA: String,
    groupB: String
    , memberId: String
): Boolean {
    val lastDigit = memberId.trim().takeLast(1)
    val isOnGroupA = isContainInThisGroup(groupA, lastDigit)
    val isOnGroupB = isContainInThisGroup(groupB, lastDigit)
    // False only when the digit is in the second list and not the first.
    return if (isOnGroupA) {
        true
    } else !isOnGroupB
}

private fun isOnGroup2DefaultGroup1(
    groupA: String,
    groupB: String
    , memberId: String
): Boolean {
    return !isOnGroupADefaultGroupA(groupA, groupB, memberId)
}

fun isOnGroupADefaultGroupA(
    groupA: String,
    groupB: String
    , memberId: String
): Boolean {
    return isOnGroup1DefaultGroup1(groupA, groupB, memberId)
}

fun isOnGroupADefaultGroupB(
    groupA: String,
    groupB: String
    , memberId: String
): Boolean {
    // Swapping the lists makes this true only when the digit is in groupA and not groupB, so an id
    // in both lists counts as B.
    return isOnGroup2DefaultGroup1(groupB, groupA, memberId)
}

fun isOnGroupBDefaultGroupA(
    groupA: String,
    groupB: String
    , memberId: String
): Boolean {
    return isOnGroup2DefaultGroup1(groupA, groupB, memberId)
}

fun isOnGroupBDefaultGroupB(
    groupA: String,
    groupB: String
    , memberId: String
): Boolean {
    return isOnGroup1DefaultGroup1(groupB, groupA, memberId)
}

fun isUserInFomoGroupA(
    groupA: String? = null
    , memberId: String
): Boolean {
    val lastDigit = memberId.trim().takeLast(1)
    // A null list becomes "", which matches only an empty id.
    return isContainInThisGroup(groupA ?: "", lastDigit)
}

fun isUserInFomoGroupB(
    groupB: String? = null
    , memberId: String
): Boolean {
    val lastDigit = memberId.trim().takeLast(1)
    return isContainInThisGroup(groupB ?: "", lastDigit)
}

package unnamed

/** Which monthly streak bonus layout the daily goal sheet shows. */
enum class MonthlyBonusState {
    Default,
    ClaimCTA,
    Congrats,
    Claimed
}

/*
 * Mutable holder of fourteen defaulted fields that build() passes into kbm; createdAt and
 * expiresAt share one default expression, as do updatedAt and sortOrder.
 */
package unnamed

class GameCategoryBuilder(

    var createdAt: k34 = k34.b.u(),

    var updatedAt: k5o = k5o.b.b(),

    var thumbnail: kl9? = null,

    var banner: fl9? = null,

    var icon: gl9? = null,

    var metadata: xj9? = null,

    var title: String? = null,

    var sortOrder: k5o = k5o.b.b(),

    var rules: rg1? = null,

    var schedule: f1o? = null,

    var filter: q7e? = null,

    var expiresAt: k34 = k34.b.u(),

    var reward: etn? = null,

    var tag: aml? = null,
) {

    /**
     * Values go by position, so this order must match kbm's parameters, or same-typed fields get
     * swapped.
     */
    fun build() = kbm(
        createdAt,
        updatedAt,
        thumbnail,
        banner,
        icon,
        metadata,
        title,
        sortOrder,
        rules,
        schedule,
        filter,
        expiresAt,
        reward,
        tag
    )

}

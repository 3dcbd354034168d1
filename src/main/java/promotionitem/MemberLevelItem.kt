package promotionitem

/** A promotion's member level row. */
class MemberLevelItem(@JvmField val levelName: String)

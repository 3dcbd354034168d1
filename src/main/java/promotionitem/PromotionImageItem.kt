package promotionitem

/** A promotion's picture row. */
class PromotionImageItem(@JvmField val imageUrl: String)

package banner

/** One banner: its picture and title. */
class BannerItem(val imageUrl: String? = null, val title: String = "")

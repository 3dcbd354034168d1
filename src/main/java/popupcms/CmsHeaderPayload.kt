package popupcms

/** The CMS header's popup ad attributes: its items, the first of which is shown. */
class CmsHeaderPayload(val content: Content?) {
    class Content(val items: List<Item>?)

    class Item(
        val title: String?,
        val description: String?,
        val imagePath: String?,
        val bottomButtonDescription: String?,
        val url: String?,
        val appPage: Int?,
        val link: Link?,
        val linkPara: String?,
        val linkPage: Int?,
    )

    class Link(val action: Int?, val objectType: Int?)
}

package app.cms.module

/** A typed CMS module: its type, key, parsed attributes and (for some types) parsed items. */
class CmsModuleHolder<E : Enum<E>, T>(
    val type: E,
    val moduleKey: String?,
    val module: T?,
    val items: List<Any>?,
)

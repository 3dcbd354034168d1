package cmslist

/** Which CMS list a row belongs to. */
enum class CmsType { Home }

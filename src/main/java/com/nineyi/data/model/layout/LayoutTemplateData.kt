package com.nineyi.data.model.layout

/** The shop's login layout: its logo picture. */
class LayoutTemplateData(val picturePath: PicturePath?)

class PicturePath(val fullUrl: String?)

package com.nineyi.data.model.brand

/** The points that a partner brand's system holds for a member. */
class OuterPoint

package com.nineyi.data.model.brivanor

/** A member profile item; TYPE names the profile columns. */
class VipMemberItemCommon {
    enum class TYPE { BIRTHDAY }
}

package com.nineyi.data.model.referee

/** How the referral bound the member: New when the member was newly registered. */
enum class RefereeRegisterType { None, New }

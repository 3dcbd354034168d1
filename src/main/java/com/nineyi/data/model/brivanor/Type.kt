package com.nineyi.data.model.brivanor

/** Whether a tier condition is for an upgrade or a renewal. */
enum class Type { Upgrade, Renew }

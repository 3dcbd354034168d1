package com.nineyi.data.model.jooii

/** A person-to-item recommendation request; nothing sets its fields in this build. */
class P2iRequestBody

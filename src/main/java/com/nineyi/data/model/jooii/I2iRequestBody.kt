package com.nineyi.data.model.jooii

/** An item-to-item recommendation request; nothing sets its fields in this build. */
class I2iRequestBody

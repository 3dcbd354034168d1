package com.nineyi.data.model.eland

/** A request for the partner's recommended products; nothing sets its fields in this build. */
class ElandRecommendProductRequestBody

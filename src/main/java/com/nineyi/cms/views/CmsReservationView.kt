/*
 * Lists a reservation module's services, one TextView per service name, in a vertical layout.
 */
package com.nineyi.cms.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.cms.catering.CateringReservationModule

/** The reservation module's services, one a line. */
class CmsReservationView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setup(module: CateringReservationModule) {
        // Clears first, so calling setup again replaces the lines rather than adding to them.
        removeAllViews()
        module.reservationServiceList.forEach { service -> addView(TextView(context).apply { text = service.name }) }
    }
}

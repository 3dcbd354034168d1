package com.nineyi.px.service

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.service.ServiceType
import com.nineyi.px.telremex.data.ServicePageWrapper

/** Shows the chosen service's title; a tap lists the services to choose another. */
class ServiceDropDownView(context: Context) : AppCompatTextView(context) {
    private var services: List<ServicePageWrapper> = emptyList()

    fun setServices(services: List<ServicePageWrapper>, onServiceSelected: (ServicePageWrapper) -> Unit) {
        this.services = services
        setOnClickListener { showChoices(context, services.map { it.title }) { onServiceSelected(services[it]) } }
    }

    fun setSelectedService(serviceType: ServiceType) {
        services.firstOrNull { it.serviceType == serviceType }?.let { text = "${it.title} ▾" }
    }

    companion object {
        /** A dialog listing the titles, a row each; a tap on one closes it and hands on its index. */
        fun showChoices(context: Context, titles: List<String>, onChosen: (Int) -> Unit) {
            val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val dialog = AlertDialog.Builder(context).setView(list).create()
            titles.forEachIndexed { index, title ->
                list.addView(TextView(context).apply {
                    text = title
                    setPadding(48, 32, 48, 32)
                    setOnClickListener { dialog.dismiss(); onChosen(index) }
                })
            }
            dialog.show()
        }
    }
}

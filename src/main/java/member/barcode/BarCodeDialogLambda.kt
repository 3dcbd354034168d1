/*
 * Runs when the member barcode dialog asks for its barcode. It makes sure legacy member
 * preferences have been copied into the provider store, picks the code to show, and hands it to
 * the barcode renderer. The renderer's callback then updates the dialog. Nothing happens when the
 * dialog has no context or its context is not a FragmentActivity.
 */
package member.barcode

import androidx.fragment.app.FragmentActivity

import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

import config.AppConfig
import app.repo.MigrationItem
import app.repo.MigrationHelper
import app.repo.FieldType
import prefs.PrefsProvider
import prefs.PrefsType
import barcode.BarcodeRenderer
import legacypreference.LegacyPreferences

internal class BarCodeDialogLambda(
    private val fragment: MemberBarCodeDialogFragment
) : (BarCodeUnit) -> Unit {
    override fun invoke(unit: BarCodeUnit) {
        val activity = fragment.context
        if (activity != null && activity is FragmentActivity) {
            val prefsProvider = PrefsProvider.get(activity, PrefsType.BrivaNor)
            // Migration runs only while the provider reports that it has not migrated, so later
            // calls read straight from the provider. Each item pairs a preference key with the
            // type its value is read as.
            if (MigrationHelper.isMigrated(prefsProvider).not()) {
                val pref = LegacyPreferences.getPreferences(activity)
                MigrationHelper.migrate(prefsProvider, pref, arrayListOf(
                    MigrationItem("com.login.member.typedef", FieldType.String),
                    MigrationItem("com.login.member.fullname", FieldType.String),
                    MigrationItem("com.login.member.gender", FieldType.Long),
                    MigrationItem("com.login.member.barcode", FieldType.String),
                    MigrationItem("com.login.member.barcodetype", FieldType.String),
                    MigrationItem("com.login.member.einvoicecarrier", FieldType.String),
                    MigrationItem("com.login.member.first.name", FieldType.String),
                    MigrationItem("com.login.member.last.name", FieldType.String),
                    MigrationItem("com.login.member.email", FieldType.String),
                    MigrationItem("com.login.member.birthday", FieldType.String),
                    MigrationItem("com.login.member.cellphone", FieldType.String),
                    MigrationItem("com.login.member.country.code", FieldType.String),
                    MigrationItem("com.login.member.country.profile.id", FieldType.String)
                ))
            }

            val renderer = BarcodeRenderer()
            val size = BarcodeRenderer.barcodeSize(activity)
            // In default card mode the default card code is used, and the plain barcode is the
            // fallback when that code is empty. Otherwise only the plain barcode is used. The !!
            // throws if the provider returns null for the default card key.
            val barCode = if (AppConfig.isDefaultCardMode()) prefsProvider.getString("com.login.member.default.card.code", "")!!
                .ifEmpty { prefsProvider.getString("com.login.member.barcode", "") }
            else prefsProvider.getString("com.login.member.barcode", "")
            // The same size is passed as width and height. The result comes back through
            // BarCodeCallback, which hides the progress bar either way.
            renderer.render(
                BarCodeCallback(
                    fragment = fragment
                ),
                size,
                size,
                barCode,
                prefsProvider.getString("com.login.member.barcodetype", ""),
                99
            )
        }
    }
}

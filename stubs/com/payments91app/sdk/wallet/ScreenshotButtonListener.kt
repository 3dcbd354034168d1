// Stand-in for the wallet SDK's screenshot prompt (the maker's wallet SDK, which no registry serves):
// a plain dialog with only what the app calls.
package com.payments91app.sdk.wallet

import androidx.fragment.app.DialogFragment

class ScreenshotButtonListener : DialogFragment()

// Stand-in for the wallet SDK's PayType (no registry serves the SDK): a type the app's files name.
package com.payments91app.sdk.wallet.data.paytype

class PayType

/*
 * Shared nullable slot for the CDN service; it stays null until some caller assigns it.
 */
package api.suspend

import com.nineyi.retrofit.apiservice.AppCdnService

public object AppCdnServiceHolder
{
    @JvmField
    public var appCdnService: AppCdnService? = null
}

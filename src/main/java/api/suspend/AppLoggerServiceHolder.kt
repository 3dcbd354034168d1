/*
 * Shared nullable slot for the logger service; it stays null until some caller assigns it.
 */
package api.suspend

import com.nineyi.retrofit.apiservice.AppLoggerService

public object AppLoggerServiceHolder
{
    @JvmField
    public var appLoggerService: AppLoggerService? = null
}

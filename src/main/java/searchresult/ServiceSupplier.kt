/*
 * Supplier that builds a new AppService each time it is invoked.
 */
package searchresult

import service.AppService

class ServiceSupplier : () -> AppService {
    override fun invoke(): AppService = AppService()
}

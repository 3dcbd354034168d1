package instances

/** A service instance made by an `app.services.Factory`. */
class ServiceInstance

package config

/** The configuration an `app.services.Factory` makes a service instance from. */
class ServiceConfig

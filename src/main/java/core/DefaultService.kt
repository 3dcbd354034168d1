package core

/** The shared service that `app.services.Services` holds. */
class DefaultService

package core

/** The shared factory that `app.services.Services` holds. */
class DefaultFactory

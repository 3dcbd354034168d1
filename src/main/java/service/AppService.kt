package service

/** The service handle the search result's supplier makes; nothing calls its members. */
class AppService

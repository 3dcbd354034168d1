package app.config

/** The partner whose web pages the mission entry opens. */
enum class ThirdPartyType { NONE, FAMILY, COSMED }

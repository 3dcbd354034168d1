package config

/** The way a member logs in. */
enum class LoginType { Phone, Facebook, Line, ThirdParty }

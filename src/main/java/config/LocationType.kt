package config

enum class LocationType { LocationMember }

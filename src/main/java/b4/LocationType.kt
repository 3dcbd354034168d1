package b4

enum class LocationType { LocationMember }

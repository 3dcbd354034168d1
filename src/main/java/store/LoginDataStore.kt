package store

/** The login screen's data: the phone number last checked. */
class LoginDataStore {
    var countryCode: String = ""
    var phoneNumber: String = ""
}

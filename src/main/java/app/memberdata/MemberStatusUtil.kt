package app.memberdata

object MemberStatusUtil {
    /** Whether the member still has to fill in their data. */
    @JvmStatic
    fun isMissingData(statusTypeDef: String?): Boolean = statusTypeDef == "MissingData"
}

package app.callbacks

import returncode.RefereeReturnCode
import com.nineyi.data.model.referee.RefereeInsert
import com.nineyi.data.model.referee.RefereeRegisterType
import app.referee.RefereeInsertResult

object RefereeInsertMapper : (RefereeInsert) -> RefereeInsertResult? {
    override fun invoke(insert: RefereeInsert): RefereeInsertResult? {
        // Only API0001 and API2001 map. API0001 gives a register type, defaulting to None, and
        // API2001 gives the bound referee's name and code, empty when missing. Other codes give null.
        return when (RefereeReturnCode.from(insert.getReturnCode())) {
            RefereeReturnCode.API0001 -> RefereeInsertResult(
                true,
                registerType = insert.getData()?.getRegisterType() ?: RefereeRegisterType.None
            )
            RefereeReturnCode.API2001 -> RefereeInsertResult(
                false,
                insert.getData()?.getName() ?: "",
                insert.getData()?.getCode() ?: ""
            )
            else -> null
        }
    }
}

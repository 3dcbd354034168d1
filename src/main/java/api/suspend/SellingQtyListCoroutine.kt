package api.suspend

import apiresponse.unwrapBody
import com.nineyi.data.model.salepage.SkuPostRawData

/**
 * Example: skuIds [12, 345] become "12,345" before wrapping in SkuPostRawData.
 */
class SellingQtyListCoroutine(private val skuIds: MutableList<Int>) {
    // Strips whitespace and the list brackets, leaving a comma-separated id list
    suspend operator fun invoke() = SkuPostRawData(
        skuIds.toString().replace(Regex("[\\s\\[\\]]"), "")
    ).let {
        WebApiClient.webApiService.getSellingQtyListNew(it).unwrapBody()
    }
}

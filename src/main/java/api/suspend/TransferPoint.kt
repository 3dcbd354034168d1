/*
 * Submits a point transfer body to webApiService and returns the toResult-wrapped reply.
 */
package api.suspend

import com.nineyi.data.model.brivanor.TransferPointRequestBody
import response.toResult

suspend fun transferPoint(body: TransferPointRequestBody) =
  ApiServiceHolder.webApiService.transferPoint(body).toResult()

/*
 * Starts a member photo upload with the given path, wrapping webApiService's reply via toResult.
 */
package api.suspend


suspend fun startUploadMemberPhoto(memberId: Int, photoPath: String) =
  ApiServiceHolder.webApiService.startUploadMemberPhoto(memberId, photoPath).toResult()

/*
 * Asks webApiService about a member's photo upload, returning the toResult-wrapped reply.
 */
package api.suspend


suspend fun checkMemberPhotoUpload(memberId: Int) =
  ApiServiceHolder.webApiService.checkMemberPhotoUpload(memberId).toResult()

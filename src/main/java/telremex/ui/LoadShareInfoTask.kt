package telremex.ui

import com.nineyi.px.telremex.PxTelreMexViewModel
import com.nineyi.px.telremex.data.TelreMexShareInfo
import config.AppConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the share link of the shown category (the shop site's link that opens this page) and hands
 * it to shareView; [title] names it, or else the category's name.
 */
internal class LoadShareInfoTask(
    private val dismissProgress: Boolean,
    private val title: String?,
    private val viewModel: PxTelreMexViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val category = viewModel.currentCategory
        val path = listOfNotNull("salepagecategory", category?.id?.toString()).joinToString("/")
        viewModel.shareView.value = TelreMexShareInfo(
            title ?: category?.name.orEmpty(),
            "https://${AppConfig.getDomain()}/v2/official/$path",
            dismissProgress
        )
    }
}

package telremex.ui

import androidx.lifecycle.viewModelScope
import app.ads.Analytics
import app.res.StringRes
import app.widget.ActionClickListener
import com.nineyi.px.telremex.PxTelreMexMainFragment
import kotlinx.coroutines.launch

internal class ShareClickListener(
    private val fragment: PxTelreMexMainFragment
) : ActionClickListener {

    override fun onActionClick() {
        // The progress dialog appears before the share info load starts.
        fragment.progressBarDialog.show()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = LoadShareInfoTask(true, null, viewModel))
        // The share view is observed with the view lifecycle owner, so the observer stops when the
        // fragment's view is destroyed; the previous tap's observer is removed first.
        viewModel.shareView.removeObservers(fragment.viewLifecycleOwner)
        viewModel.shareView.observe(
            fragment.viewLifecycleOwner,
            PxTelreMexMainFragment.ShareViewObserver(PxTelreMexMainFragment.ShareViewCallback(fragment))
        )

        // With no current category, the id reported is 0 and the name is null.
        Analytics.getInstance().trackSelectContent(
            fragment.getString(StringRes.fa_share_button),
            (viewModel.currentCategory?.id ?: 0).toString(),
            viewModel.currentCategory?.name,
            fragment.getString(StringRes.fa_sale_page_category),
            null,
            null
        )
    }
}

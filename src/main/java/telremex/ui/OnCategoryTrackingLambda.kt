/*
 * Function for a category choice that selects the category in the view model, saves its id in the
 * state bundle and logs a select-content event with the category's name.
 */
package telremex.ui

import app.ads.Analytics
import app.res.StringRes
import com.nineyi.px.telremex.PxTelreMexMainFragment

internal class OnCategoryTrackingLambda(
    private val fragment: PxTelreMexMainFragment
) : Function1<Int, Unit> {

    override fun invoke(categoryId: Int) {
        fragment.viewModel.selectCategory(categoryId)
        fragment.stateBundle.putInt("com.nineyi.px.telremex.SelectedCategory", categoryId)

        (fragment.viewModel.categories.value).find { it.id == categoryId }?.let {
            Analytics.getInstance().trackSelectContent(
                fragment.getString(StringRes.fa_sale_page_main_category),
                categoryId.toString(), it.name,
                fragment.getString(StringRes.fa_sale_page_category),
                null,
                null
            )
        }
    }
}

/*
 * Checks the product cards of the search result list, both by calling ProductCardViewModel
 * directly and by tapping cards in the list. Each test starts a backend, launches the app and
 * routes to the search result for "tea". page then finds the SearchResultFragment, and viewModel
 * gives the card view model scoped to it. Positions are list rows, and show and card scroll to a
 * row first so it is bound. Effects are checked in the backend's member JSON (favourites, cart),
 * in ShoppingCart.count and in the visible texts.
 */
package productcard

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import backend.BackendStandIn
import cart.ShoppingCart
import com.nineyi.category.ui.SmartTagView
import com.nineyi.search.result.SearchResultFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productcard.binding.ProductStateObserver
import productcard.binding.RemoveDialogClickListener
import productcard.listener.ItemViewClickListener
import productcard.model.ProductInfo
import productcard.viewmodel.FavoriteOnBlock
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ShoppingCartBlock
import router.Routes
import registryimpl.TargetRegistryImpl
import tools.AppDriver

/** Product cards in the search list ("tea": Green Tea, Oolong Tea sold out, Tea Cup with sizes; positions after the count row). */
@RunWith(RobolectricTestRunner::class)
class ProductCardTest {
    private lateinit var backend: BackendStandIn
    private lateinit var driver: AppDriver

    @Before
    fun start() {
        backend = BackendStandIn().start()
        driver = AppDriver.against(backend.baseUrl)
        driver.start(driver.intentFor(null))
        driver.settle()
        // The search keyword is passed in the route's extras under the registry's target field.
        val meta = Routes.of(Routes.routingSearchResult)
        meta.extras.putString(TargetRegistryImpl.TARGET_FIELD, "tea")
        meta.navigate(driver.activity(), null)
        driver.settle()
    }

    @After
    fun stop() = backend.stop()

    private fun page() = (driver.activity() as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<SearchResultFragment>().first()

    /**
     * Scoped to the fragment, so repeated calls return the same instance while the fragment lives.
     */
    private fun viewModel() = ViewModelProvider(page())[ProductCardViewModel::class.java]

    private fun member() = backend.state.getAsJsonObject("member")

    /** Scrolls the list to a row, so its card is bound, and gives the visible texts. */
    private fun show(position: Int): List<String> {
        // Scrolling makes RecyclerView bind the row; the texts are read only after settling.
        page().view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.nineyi.R.id.search_list).scrollToPosition(position)
        driver.settle()
        return driver.texts()
    }

    @Test
    fun cardsShowPriceSuggestedPriceAndSoldOut() {
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Green Tea", "$120", "$150")))
        val oolong = show(2)
        assertTrue(oolong.toString(), oolong.containsAll(listOf("Oolong Tea", "Sold out online", "Stores nearby")))
        val cup = show(3)
        assertTrue(cup.toString(), cup.containsAll(listOf("Tea Cup", "$300")))
    }

    @Test
    fun favouriteIsSavedAndAFailureTurnsItBack() {
        val viewModel = viewModel()
        // FavoriteOnBlock is launched as a coroutine body on the view model's own scope, and
        // settling lets it reach the backend.
        viewModel.viewModelScope.launch(block = FavoriteOnBlock(true, null, viewModel, 1, 1))
        driver.settle()
        assertEquals(101, member().getAsJsonArray("favourites")[0].asJsonObject["salePageId"].asInt)
        // After initialize for row 1, productInfo must report the saved favourite.
        viewModel.initialize(1)
        assertTrue(viewModel.productInfo.value!!.isFavorite)

        show(2)
        // With the backend stopped, the next save fails, so the favourite must be turned back off
        // and exactly one message shown.
        backend.stop()
        viewModel.initialize(2)
        val messages = mutableListOf<String>()
        // observeForever needs no lifecycle owner, so messages are collected for the rest of the
        // test.
        viewModel.productState.observeForever { if (it is productcard.model.ProductState.ShowMessage) messages.add(it.message) }
        viewModel.viewModelScope.launch(block = FavoriteOnBlock(true, null, viewModel, 2, 2))
        driver.settle()
        assertFalse(viewModel.productInfo.value!!.isFavorite)
        assertEquals(1, messages.size)
    }

    @Test
    fun cartAddsOneOrOpensTheOptionPicker() {
        val viewModel = viewModel()
        val activity: Activity = driver.activity()
        viewModel.initialize(1)
        // Attaching ProductStateObserver lets the view model's states reach the activity, so a
        // product with options can show its picker below.
        viewModel.productState.observe(page().viewLifecycleOwner, ProductStateObserver(activity))
        viewModel.viewModelScope.launch(block = ShoppingCartBlock(true, null, viewModel, 1, 1, 1))
        driver.settle()
        assertEquals(1, member().getAsJsonArray("cart").size())
        assertEquals(1, viewModel.productInfo.value!!.cartQty)

        show(3)
        viewModel.initialize(3)
        viewModel.productState.observe(page().viewLifecycleOwner, ProductStateObserver(activity))
        // The cup has sizes, so the cart block shows "Choose an option" instead of adding it
        // straight away.
        viewModel.viewModelScope.launch(block = ShoppingCartBlock(true, null, viewModel, 3, 3, 3))
        driver.settle()
        assertTrue(driver.texts().contains("Choose an option"))
        // Item 1 of the picker's list is clicked. The cart then holds the earlier plain item, with
        // an empty sku, plus the cup in Large, and the count becomes 2.
        val picker = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("SkuFragment") as androidx.fragment.app.DialogFragment
        (picker.dialog as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(null, 1, it.getItemIdAtPosition(1)) }
        driver.settle()
        val cart = member().getAsJsonArray("cart").map { it.asJsonObject }
        assertEquals(listOf(101 to "", 103 to "Large"), cart.map { it["salePageId"].asInt to it["sku"].asString })
        // An unset count compares as -1 and fails the check.
        assertEquals(2, ShoppingCart.count.value ?: -1)
    }

    @Test
    fun openingAProductAsksFirstWhereNeeded() {
        val viewModel = viewModel()
        val opened = mutableListOf<ProductInfo>()
        val listener = ItemViewClickListener { _, info -> opened.add(info) }
        // Row 1's product needs a confirmation before it opens, and row 2's does not.
        assertTrue(viewModel.needsConfirm(1))
        assertFalse(viewModel.needsConfirm(2))
        // The confirm dialog is shown directly; OK must hand row 1's product to the listener
        // exactly once.
        com.nineyi.product.ProductDialogHelper.showConfirmDialog(driver.activity(), RemoveDialogClickListener(viewModel, 1, listener))
        driver.settle()
        driver.click("OK")
        assertEquals(listOf("Green Tea"), opened.map { it.title })
    }

    @Test
    fun aSmartTagOpensItsCategoryPage() {
        show(3)
        // The tag view is built and added to the activity's content by hand, with one tag labelled
        // Cups.
        val tags = SmartTagView(driver.activity()).apply { setTags("tea", mapOf("Cups" to listOf("cup"))) }
        (driver.activity().findViewById<android.view.ViewGroup>(android.R.id.content)).addView(tags)
        driver.settle()
        driver.click("Cups")
        // The category page opens in ContentFragmentHolderActivity and must list the cup with its
        // price.
        assertEquals("com.nineyi.ContentFragmentHolderActivity", driver.activity().javaClass.name)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Tea Cup", "$300")))
    }

    @Test
    fun theNearbyStockLinkListsTheStoresHoldingIt() {
        show(2)
        driver.click("Stores nearby")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Stores holding Oolong Tea", "North: 1 stores", "Store counts are updated every hour.")))
        // An area lists its city's stores holding it.
        val areas = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Tapping the first area lists that area's stores, each name followed by a number in
        // brackets.
        areas.performItemClick(null, 0, areas.getItemIdAtPosition(0))
        driver.settle()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("North", "Riverside Tea House (4)")))
    }

    /** The bound card at a row of the search list. */
    private fun card(position: Int): ProductCardListView {
        show(position)
        // findViewHolderForAdapterPosition only finds bound rows, hence the scroll first; the !!
        // fails if the row is not bound.
        return page().getProductListView().findViewHolderForAdapterPosition(position)!!.itemView as ProductCardListView
    }

    @Test
    fun aHeartTapInTheSearchListSavesTheFavourite() {
        card(1).favoriteButton.performClick()
        driver.settle()
        assertTrue(card(1).favoriteButton.isChecked)
        assertEquals(101, member().getAsJsonArray("favourites")[0].asJsonObject["salePageId"].asInt)
    }

    @Test
    fun aCartTapInTheSearchListAddsOne() {
        card(1).addShoppingCartButton.performClick()
        driver.settle()
        assertEquals(listOf(101), member().getAsJsonArray("cart").map { it.asJsonObject["salePageId"].asInt })
        assertEquals(1, ShoppingCart.count.value ?: -1)
        // After one add, both the card's count and the button label report the cart quantity.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("In cart: 1", "Add to cart (1 in cart)")))
        // The title keeps its room beside the longer label.
        val title = card(1).titleView
        // The title must be at least as wide as its text measured in its own paint, so the longer
        // label does not squeeze it.
        assertTrue(title.width >= title.paint.measureText("Green Tea"))
    }

    @Test
    fun aPickedOptionShowsOnItsCard() {
        card(3).addShoppingCartButton.performClick()
        driver.settle()
        // Answers the option picker opened by the cart tap with the Large size.
        driver.click("Large")
        assertEquals(listOf(103 to "Large"), member().getAsJsonArray("cart").map { it.asJsonObject }.map { it["salePageId"].asInt to it["sku"].asString })
        val texts = show(3)
        assertTrue(texts.toString(), texts.containsAll(listOf("In cart: 1", "Add to cart (1 in cart)")))
    }

    @Test
    fun aCardTapInTheSearchListOpensTheProductAfterTheConfirm() {
        // A tap on row 1's card asks for the same confirmation the view model reports for row 1,
        // and OK opens the product page.
        card(1).performClick()
        driver.settle()
        driver.click("OK")
        assertEquals("com.nineyi.product.ProductPageActivity", driver.activity().javaClass.name)
    }
}

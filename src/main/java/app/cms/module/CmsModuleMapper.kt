/*
 * Turns a CMS module fetched through GraphQL into a typed CmsModuleHolder. mapModule resolves the
 * module's id to a CmsModuleEnum and uses it to pick the model class that the attributes JSON is
 * parsed into with Gson. For the product, ActivityB and BoardA types it also parses each entry of
 * the data list into an item model. An unknown id, a missing id or missing attributes give null
 * instead of a holder, so callers must handle null. The two private helpers do all the parsing: a
 * string is read as JSON text, and any other value is first turned into a Gson tree.
 */
package app.cms.module

import app.cms.activity.ActivityAModule
import app.cms.activity.ActivityBModule
import app.cms.banner.BannerAModule
import app.cms.banner.BannerBModule
import app.cms.banner.BannerCModule
import app.cms.banner.BannerDModule
import app.cms.banner.BannerEModule
import app.cms.banner.BannerFModule
import app.cms.blog.BlogAModule
import app.cms.blog.BlogBModule
import app.cms.board.BoardItem
import app.cms.board.BoardModule
import app.cms.catering.CateringReservationModule
import app.cms.catering.CateringReservationOrdersModule
import app.cms.header.HeaderModule
import app.cms.item.ActivityItem
import app.cms.item.ProductItem
import app.cms.json.JsonAttributes
import app.cms.product.BuyAgainProductModule
import app.cms.product.ProductModule
import app.cms.quickentry.QuickEntryModule
import app.cms.search.SearchModule
import app.cms.thirdparty.ThirdPartyModule
import com.nineyi.data.model.cms.CmsModuleEnum
import com.nineyi.data.model.cms.CmsModuleEnum.*
import com.nineyi.graphql.api.fragment.CmsModule

object CmsModuleMapper {
    /**
     * Exposed as a static method so Java callers can call it on the class without going through
     * the INSTANCE field.
     */
    @JvmStatic
    fun mapModule(bffCmsModule: CmsModule): CmsModuleHolder<*, *>? {
        // valueOf throws for a name that matches no constant, and runCatching turns that into
        // null, just as a null id gives null; the when below then falls to its else branch.
        val cme = runCatching { bffCmsModule.id?.let(CmsModuleEnum::valueOf) }.getOrNull()
        val moduleKey = bffCmsModule.moduleKey
        // Missing attributes end the mapping even for a known module type, since every branch
        // reads attributes.json.
        val attributes = bffCmsModule.attributes ?: return null
        // data stays nullable; mapItems returns null for a null list and drops both null entries
        // and entries whose JSON parses to null.
        val data = bffCmsModule.data
        val json = attributes.json
        // Each holder takes the enum, the key, the parsed attributes and an item list; types with
        // no item model pass null as the list.
        return when (cme) {
            // Both header variants share one model class and differ only in the enum carried in
            // the holder.
            HeaderA,
            HeaderB,
            -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<HeaderModule>(),
                null,
            )

            BannerA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BannerAModule>(),
                null,
            )

            BannerB -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BannerBModule>(),
                null,
            )

            BannerC -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BannerCModule>(),
                null,
            )

            BannerD -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BannerDModule>(),
                null,
            )

            BannerE -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BannerEModule>(),
                null,
            )

            BannerF -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BannerFModule>(),
                null,
            )

            // All three product layouts share ProductModule and read their products from data; for
            // example, a data list [a, null, b] gives at most two ProductItem values.
            ProductA,
            ProductB,
            ProductC,
            -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<ProductModule>(),
                data.mapItems<ProductItem>(),
            )

            BlogA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BlogAModule>(),
                null,
            )

            BlogB -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BlogBModule>(),
                null,
            )

            ActivityA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<ActivityAModule>(),
                null,
            )

            // Unlike ActivityA, this variant also parses its data list into ActivityItem values.
            ActivityB -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<ActivityBModule>(),
                data.mapItems<ActivityItem>(),
            )

            BoardA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BoardModule>(),
                data.mapItems<BoardItem>(),
            )

            QuickEntryA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<QuickEntryModule>(),
                null,
            )

            SearchA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<SearchModule>(),
                null,
            )

            BuyAgainProductA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<BuyAgainProductModule>(),
                null,
            )

            CateringReservation -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<CateringReservationModule>(),
                null,
            )

            CateringReservationOrders -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<CateringReservationOrdersModule>(),
                null,
            )

            ThirdPartyA -> CmsModuleHolder(
                cme,
                moduleKey,
                json.fromJson<ThirdPartyModule>(),
                null,
            )

            else -> null
        }
    }

    // Converts a raw JSON value into the requested model class.
    private inline fun <reified T : Any> Any?.fromJson(): T? =
        if (this is String) JsonAttributes.gson.fromJson(this, T::class.java)
        else JsonAttributes.gson.fromJson(JsonAttributes.gson.toJsonTree(this), T::class.java)

    // Converts each non-null entry, dropping entries that yield null.
    private inline fun <reified T : Any> List<JsonAttributes?>?.mapItems(): List<T>? =
        this?.mapNotNull { item -> item?.let { it.json.fromJson<T>() } }
}

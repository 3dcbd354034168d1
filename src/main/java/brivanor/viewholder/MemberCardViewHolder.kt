/*
 * Binds one member-card row. bindData acts only when the item is a MemberCardItem, and then fills
 * five parts in order: the photo area, the small card with its barcode entry, the greeting name,
 * the tier title and expiry line, and the accumulative-consumption block with its progress bar and
 * description rows. Each part is shown or hidden from the item's display settings and data. Every
 * view reference comes from bindViews, which runs when the holder is built. Amounts are rendered
 * by formatPrice, which needs PriceFormatHelper set up first. The display-settings hide flags are
 * applied last, so they override anything shown earlier in the same bind.
 */
package brivanor.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.nineyi.base.views.custom.IconTextView
import com.nineyi.data.model.brivanor.Type
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList
import java.util.TimeZone
import app.callbacks.IdRes2
import app.callbacks.SearchDrawables
import app.callbacks.SearchStrings
import app.brivanor.BaseMemberViewHolder
import app.brivanor.PhotoSource
import app.repo.FieldType
import app.repo.MigrationHelper
import app.repo.MigrationItem
import app.res.ColorResources
import app.ui.extras.CircleTransformation
import app.ui.extras.ImageLoader
import bindings.MemberCardBinding
import config.AppConfig
import currency.CurrencyUtils
import dateutil.DateUtils
import legacypreference.LegacyPreferences
import listitem.MemberItem
import masking.NameMasker
import memberitem.MemberCardItem
import prefs.PrefsProvider
import prefs.PrefsType
import priceformat.PriceFormatHelper
import textutil.StringFormatter
import theme.ThemeHelper
import upgrade.UpgradeType

/**
 * The binding and context fields are declared below the methods but are set during construction,
 * before any bindData call can read them.
 */
class MemberCardViewHolder(itemView: View) : BaseMemberViewHolder(itemView) {

    /**
     * Items of any other MemberItem subtype are ignored, and the views keep whatever the previous
     * bind left on them.
     */
    override fun bindData(data: MemberItem) {
        if (data is MemberCardItem) {
            val crmMemberData: MemberCardItem = data

            // A null displaySettings counts as every show flag being false, so the photo area and
            // small card are hidden. It also means the trailing hide-flag block is skipped.
            val displaySettings = crmMemberData.displaySettings
            if (displaySettings?.isShowMemberPhoto == true) {
                // The tint is applied only when the drawable is a LayerDrawable. The inner layer
                // found by id is recoloured with the theme color and then set alone as the
                // background, in place of the whole layer stack.
                val bg = ContextCompat.getDrawable(context, SearchDrawables.bg_member_photo_edit_bg)
                if (bg != null && bg is LayerDrawable) {
                    val bgInner = bg.findDrawableByLayerId(IdRes2.bg_inner) as GradientDrawable
                    bgInner.setColor(ThemeHelper.getInstance().themeColor())
                    binding.memberPhotoEditBg.background = bgInner
                }
                binding.memberPhotoEditBg.visibility = View.VISIBLE
                binding.memberPhotoEditArea.visibility = View.VISIBLE

                val memberPhoto = crmMemberData.photoUrl
                // An empty photo URL shows a theme-coloured disc at 32% opacity. On top of it goes
                // either the first character of the member's full name or the default name icon,
                // for example "Lin" shows "L".
                if (memberPhoto.isEmpty()) {
                    binding.memberPhoto.apply {
                        visibility = View.VISIBLE
                        setImageDrawable(null)
                        setBackgroundColor(ThemeHelper.getInstance().themeColor())
                        alpha = 0.32f
                    }
                    // A missing VIP record or name collapses to an empty string here, which
                    // selects the default icon branch.
                    val fullName = crmMemberData.vipMemberData?.vipMemberInfo?.fullName.orEmpty()
                    if (fullName.isNotEmpty()) {
                        binding.memberNameFirst.apply {
                            visibility = View.VISIBLE
                            text = fullName.first().toString()
                        }
                        hideView(binding.memberNameDefault)
                    } else {
                        hideView(binding.memberNameFirst)
                        binding.memberNameDefault.visibility = View.VISIBLE
                    }
                } else {
                    val width = binding.memberPhoto.width
                    val height = binding.memberPhoto.height
                    val imageLoader = ImageLoader.getInstance(context)
                    val defaultMemberCard = SearchDrawables.default_member_card
                    val defaultImageResId = imageLoader.defaultImageResId
                    if ("" != memberPhoto) {
                        // Loads the remote photo through the shared loader, cropped to a circle by
                        // CircleTransformation, with no load callback.
                        imageLoader.createRequest(defaultImageResId, memberPhoto, false).transform(CircleTransformation()).into(binding.memberPhoto, null)
                    } else {
                        val requestCreator = imageLoader.picasso.load(defaultImageResId)
                        requestCreator.resize(width, height)
                        requestCreator.tag(imageLoader.context)
                        requestCreator.error(defaultMemberCard)
                        requestCreator.into(binding.memberPhoto, null)
                    }
                    // Alpha is reset to full because the empty-photo branch may have set 0.32 on
                    // this same view in an earlier bind.
                    binding.memberPhoto.alpha = 1f
                    binding.memberPhoto.visibility = View.VISIBLE
                    hideView(binding.memberNameFirst)
                    hideView(binding.memberNameDefault)
                }

                // The click listener is replaced on every bind, so it always carries this bind's
                // photo URL.
                binding.memberPhotoEditArea.setOnClickListener(
                    PhotoClickListener(this, memberPhoto),
                )
                // When the permission is not allowed, an earlier bind's long-click listener is cleared.
                if (crmMemberData.photoPermission.allowed) {
                    binding.memberPhotoEditArea.setOnLongClickListener(
                        PhotoLongClickListener(this, crmMemberData),
                    )
                } else {
                    binding.memberPhotoEditArea.setOnLongClickListener(null)
                }
            } else {
                hideView(binding.memberPhoto)
                hideView(binding.memberNameFirst)
                hideView(binding.memberPhotoEditBg)
                hideView(binding.memberNameDefault)
                hideView(binding.memberPhotoEditArea)
            }

            // This flag drives the small-card image. Further down it also decides whether the tier
            // block is filled from CRM tier data or from the shop name and trade totals.
            val useSmallCardPhoto = crmMemberData.useSmallCardPhoto
            if (displaySettings?.isShowSmallMemberCard == true) {
                binding.decorateBg.apply {
                    visibility = View.VISIBLE
                    val decorateBgColor = ThemeHelper.getInstance().decorateColor()
                    setBackgroundColor(decorateBgColor)
                }

                binding.memberCardLayout.apply {
                    visibility = View.VISIBLE
                }

                // A non-empty URL loads with no placeholder and no fade, falls back to the default
                // card image on error, and reports to PhotoLoadCallback. A null or empty URL loads
                // the default card image with no callback.
                if (useSmallCardPhoto) {
                    val imageLoader = ImageLoader.getInstance(context)
                    val defaultMemberCard = SearchDrawables.default_member_card
                    val callback = PhotoLoadCallback(this)
                    val smallCardPhotoUrl = crmMemberData.smallCardPhotoUrl
                    if (smallCardPhotoUrl != null && "" != smallCardPhotoUrl) {
                        imageLoader.picasso.load(smallCardPhotoUrl)
                            .tag(imageLoader.context)
                            .noPlaceholder()
                            .error(defaultMemberCard)
                            .noFade()
                            .into(binding.memberSmallCard, callback)
                    } else {
                        imageLoader.picasso.load(defaultMemberCard)
                            .noFade()
                            .tag(imageLoader.context)
                            .into(binding.memberSmallCard, null)
                    }
                } else {
                    // Without a small-card photo, the default card drawable is set directly, with
                    // no loader request.
                    binding.memberSmallCard.apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(this@MemberCardViewHolder.context, SearchDrawables.default_member_card),
                        )
                    }
                }

                // The barcode counts as shown only when the feature flag is on, a barcode value is
                // found and barcodes are enabled. Otherwise it stays false.
                var isBarcodeShown = false
                if (AppConfig.isBrivaNorEnabled) {
                    val preferences = PrefsProvider.get(context, PrefsType.BrivaNor)
                    // Until MigrationHelper reports this store as migrated, the listed
                    // login-member keys are copied from the legacy preferences, each with its
                    // field type. This happens before the barcode is read below.
                    if (!MigrationHelper.isMigrated(preferences)) {
                        // Move the login member values from the legacy preferences
                        val legacyPreferences = LegacyPreferences.getPreferences(context)
                        val migrationItems = ArrayList<MigrationItem>()
                        val stringType = FieldType.String
                        migrationItems.add(MigrationItem("com.login.member.typedef", stringType))
                        migrationItems.add(MigrationItem("com.login.member.fullname", stringType))
                        // Gender is the only key in this list migrated as a Long; every other key
                        // here is a string.
                        migrationItems.add(MigrationItem("com.login.member.gender", FieldType.Long))
                        migrationItems.add(MigrationItem("com.login.member.barcode", stringType))
                        migrationItems.add(MigrationItem("com.login.member.barcodetype", stringType))
                        migrationItems.add(MigrationItem("com.login.member.einvoicecarrier", stringType))
                        migrationItems.add(MigrationItem("com.login.member.first.name", stringType))
                        migrationItems.add(MigrationItem("com.login.member.last.name", stringType))
                        migrationItems.add(MigrationItem("com.login.member.email", stringType))
                        migrationItems.add(MigrationItem("com.login.member.birthday", stringType))
                        migrationItems.add(MigrationItem("com.login.member.cellphone", stringType))
                        migrationItems.add(MigrationItem("com.login.member.country.code", stringType))
                        migrationItems.add(MigrationItem("com.login.member.country.profile.id", stringType))
                        MigrationHelper.migrate(preferences, legacyPreferences, migrationItems)
                    }
                    // With default card codes enabled, a non-empty default code wins and an empty
                    // one falls back to the stored barcode. For example, default "" and barcode
                    // "123" gives "123".
                    val barCode: String = if (AppConfig.isDefaultCardCodeEnabled) {
                        val defaultCardCode = preferences.getString("com.login.member.default.card.code", "")!!
                        if (defaultCardCode.isEmpty()) {
                            preferences.getString("com.login.member.barcode", "")!!
                        } else {
                            defaultCardCode
                        }
                    } else {
                        preferences.getString("com.login.member.barcode", "")!!
                    }
                    isBarcodeShown = barCode.isNotEmpty() && AppConfig.isBarcodeEnabled()
                }
                // The barcode group and card click are enabled when either the barcode is shown or
                // the member shop is on. Otherwise the click is cleared, so the card does not keep
                // a listener from an earlier bind.
                if (isBarcodeShown || AppConfig.isMemberShopEnabled()) {
                    binding.barcodeGroup.apply {
                        visibility = View.VISIBLE
                    }
                    binding.memberCardLayout.setOnClickListener(BarcodeClickListener(this, 0))
                } else {
                    binding.memberCardLayout.apply {
                        setOnClickListener(null)
                    }
                    hideView(binding.barcodeGroup)
                }
            } else {
                hideView(binding.decorateBg)
                hideView(binding.memberCardLayout)
            }

            // These two flags choose between the tier layout with its progress bar and the plain
            // total, in both branches below.
            val isTradesSumEnable = displaySettings?.IsShowTotalTradesSum == true
            val isTierTradesSumEnable = displaySettings?.IsShowTierTradesSum == true

            // The name goes through NameMasker, with masking chosen by the info-security flag. A
            // missing VIP record or an empty name shows the welcome string instead.
            if (crmMemberData.vipMemberData != null && !crmMemberData.vipMemberData?.vipMemberInfo?.fullName.isNullOrEmpty()) {
                val nameDisplay = displaySettings?.IsInfoSecurityEnable == true
                binding.memberName.text = NameMasker.mask(crmMemberData.vipMemberData?.vipMemberInfo?.fullName, nameDisplay)
            } else {
                binding.memberName.text = context.getString(SearchStrings.brivanor_hello_welcom)
            }

            // Missing tier summary amounts fall back to zero, so formatPrice and the progress
            // comparisons below always get a value.
            val achieveAmount = crmMemberData.crmMemberTier?.DailySummary?.achieveAmount ?: BigDecimal.ZERO
            val gapAmount = crmMemberData.crmMemberTier?.DailySummary?.gapAmount ?: BigDecimal.ZERO
            val consumptionText = crmMemberData.crmMemberTier?.DailySummary?.title
            // The consumption area is made visible and clickable on every bind. The branches below
            // then hide it or clear the listener when trade sums are off.
            binding.accumulativeConsumptionArea.setOnClickListener { onItemClickListener?.invoke(PhotoSource.Spending) }
            binding.accumulativeConsumptionArea.visibility = View.VISIBLE

            // This branch reads crmMemberTier with !! for the end date, so it requires tier data
            // whenever useSmallCardPhoto is true.
            if (useSmallCardPhoto) {
                binding.apply {
                    memberLevelTitle.text = crmMemberData.crmMemberTier?.MemberCardName
                    var memberLevelString: String? = null
                    val expiredDateTime = crmMemberData.crmMemberTier!!.EndDateTime
                    // The end date is formatted in a GMT-offset zone built from the date's own
                    // timezone field.
                    val expiredDateString = DateUtils.formatDate(
                        expiredDateTime.timeLong,
                        DateUtils.getFormat(DateUtils.DEFAULT_FORMAT),
                        TimeZone.getTimeZone("GMT" + expiredDateTime.timezone),
                    )
                    // A formatted end date starting with 9999 selects the infinity text in place
                    // of a date.
                    val isNotExpired = expiredDateString.startsWith("9999")
                    val memberCardInfoList = crmMemberData.crmShopMemberCardData
                    if (isNotExpired) {
                        memberLevelString = root.resources.getString(SearchStrings.member_zone_member_level_infinity)
                    } else {
                        val currentLevel = crmMemberData.crmMemberTier?.MemberCardLevel ?: 0
                        // The lowest level among the shop's cards also gets the infinity text.
                        // With no card list the minimum defaults to Int.MAX_VALUE, so any lower
                        // current level gets the dated text. For example, levels 1, 2, 3 with
                        // current 1 show infinity, and current 2 shows the expiry date.
                        val minimumLevel: Int = memberCardInfoList?.MemberCardList?.minOfOrNull { it.Level } ?: Int.MAX_VALUE
                        if (currentLevel == minimumLevel) {
                            memberLevelString = root.resources.getString(SearchStrings.member_zone_member_level_infinity)
                        } else {
                            // Formats the same end date again, through a null-safe path, for the
                            // dated string.
                            val expiredDate = crmMemberData.crmMemberTier?.EndDateTime?.let {
                                DateUtils.formatDate(
                                    it.timeLong,
                                    DateUtils.getFormat(DateUtils.DEFAULT_FORMAT),
                                    TimeZone.getTimeZone("GMT" + it.timezone),
                                )
                            }
                            if (expiredDate != null) {
                                memberLevelString = root.resources.getString(
                                    SearchStrings.member_zone_member_level_expired_date,
                                    expiredDate,
                                )
                            }
                        }
                    }
                    // When no string was built, the expiry line keeps whatever text and visibility
                    // it had before.
                    if (memberLevelString != null) {
                        memberLevelExpireDate.text = memberLevelString
                        memberLevelExpireDate.visibility = View.VISIBLE
                    }

                    // With tier trade sums on, this shows the tier summary title, the achieved
                    // amount and, depending on the gap and the next level, the progress bar.
                    if (isTradesSumEnable && isTierTradesSumEnable || isTierTradesSumEnable) {
                        accumulativeConsumptionTitle.text = consumptionText
                        accumulativeConsumptionAmount.text = formatPrice(achieveAmount)
                        val currentLevel = crmMemberData.crmMemberTier?.MemberCardLevel ?: 0
                        val memberCardList = memberCardInfoList?.MemberCardList
                        if (memberCardList != null) {
                            // The next level is the first card in list order that is above the
                            // current level and not hidden. List order, not the smallest level
                            // number, decides which card that is.
                            val nextLevel = memberCardList.firstOrNull { it.Level > currentLevel && it.isHiddenLevel != true }
                            // There are three cases. A gap of zero or less hides the bar. No
                            // visible next level, or an achieved amount at or above the gap, draws
                            // the bar at once. Otherwise the next level needs a TradesSum
                            // condition. For example, achieved 300 and gap 1000 with such a
                            // condition go on to the upgrade-type check.
                            if (gapAmount <= BigDecimal.ZERO) {
                                hideView(accumulativeConsumptionProgress)
                            } else if (nextLevel == null || achieveAmount >= gapAmount) {
                                updateProgress(achieveAmount, gapAmount)
                            } else {
                                // Only whether the next level has a TradesSum condition at all is
                                // checked; its contents are not used here.
                                val firstCondition = nextLevel.UpgradeConditionList?.firstOrNull { it.Type == "TradesSum" }
                                if (firstCondition == null) {
                                    hideView(accumulativeConsumptionProgress)
                                } else {
                                    // Level numbers are compared rather than card objects, so a
                                    // match means the first higher card and the first visible
                                    // higher card share a level number.
                                    val isLastCardLevel = memberCardList.firstOrNull { it.Level > currentLevel }
                                        ?.let { it.Level == memberCardList.firstOrNull { level -> level.Level > currentLevel && level.isHiddenLevel != true }?.Level } == true
                                    // The shop's upgrade type is compared by its string form. TierByTier
                                    // shows progress only when the nearest higher level is
                                    // visible, while DirectUpgrade always shows it.
                                    if (UpgradeType.TierByTier.toString() == memberCardInfoList?.UpgradeType && isLastCardLevel ||
                                        UpgradeType.DirectUpgrade.toString() == memberCardInfoList?.UpgradeType
                                    ) {
                                        // Under any other upgrade type the bar keeps whatever
                                        // visibility it had from earlier binds.
                                        updateProgress(achieveAmount, gapAmount)
                                    }
                                }
                            }
                        }
                    } else {
                        // With only total trade sums on, the amount is shown without a bar. With
                        // neither flag on, the whole area is hidden and its click cleared.
                        if (isTradesSumEnable) {
                            accumulativeConsumptionTitle.text = consumptionText
                            accumulativeConsumptionAmount.text = formatPrice(achieveAmount)
                            hideView(accumulativeConsumptionProgress)
                        } else {
                            hideView(accumulativeConsumptionProgress)
                            hideView(accumulativeConsumptionArea)
                            accumulativeConsumptionArea.setOnClickListener(null)
                        }
                    }

                    val currentLevel = crmMemberData.crmMemberTier?.MemberCardLevel
                    // Description rows need both a current level and a card list. Otherwise the
                    // description layout is hidden.
                    if (currentLevel != null && crmMemberData.crmShopMemberCardData?.MemberCardList != null) {
                        val crmDescription = crmMemberData.crmMemberTier?.DailySummary
                        if (!crmDescription?.descriptionList.isNullOrEmpty()) {
                            binding.accumulativeConsumptionDescriptionLayout.visibility = View.VISIBLE
                            // An Html description takes precedence. It is rendered in the WebView,
                            // and the text rows, tick icon and padding view are left as they were.
                            val descriptionHtml = crmDescription!!.descriptionList.firstOrNull { it.descriptionType == "Html" }
                            if (descriptionHtml == null) {
                                hideView(binding.accumulativeConsumptionDescriptionWebview)
                                // Only two text rows exist, so getOrNull skips any condition
                                // beyond the second. Rows beyond the condition count keep their
                                // earlier state.
                                val descriptionText = listOf(binding.accumulativeConsumptionDescription, binding.accumulativeConsumptionDescription1)
                                val upgradeList = crmDescription.descriptionList.filter { Type.valueOf(it.type) == Type.Upgrade }
                                val renewList = crmDescription.descriptionList.filter { Type.valueOf(it.type) == Type.Renew }
                                // Upgrade conditions are listed when any exist; otherwise the
                                // renew conditions are used.
                                val conditionList = upgradeList.ifEmpty { renewList }

                                conditionList.forEachIndexed { index, descriptionItem ->
                                    val tv = descriptionText.getOrNull(index)
                                    if (tv != null) {
                                        tv.visibility = View.VISIBLE
                                        // A description containing {ParamValue} has that marker
                                        // turned into %s and filled with the formatted paramValue,
                                        // coloured with the theme-resolved red. For example,
                                        // "Spend {ParamValue} more" with 500 shows the
                                        // currency-formatted 500 in red. Any other description is
                                        // shown as is.
                                        tv.text = if (descriptionItem.description.contains("{ParamValue}", true)) {
                                            val descriptionFormat = descriptionItem.description.replace("{ParamValue}", "%s")
                                            val price = formatPrice(descriptionItem.paramValue)
                                            val priceBuilder = SpannableStringBuilder()
                                            StringFormatter.appendSpan(
                                                priceBuilder,
                                                price,
                                                ForegroundColorSpan(
                                                    ThemeHelper.getInstance().resolveColor(context.getColor(ColorResources.cms_color_regularRed)),
                                                ),
                                            )
                                            StringFormatter.format(descriptionFormat, priceBuilder)
                                        } else {
                                            descriptionItem.description
                                        }
                                    }
                                }

                                // The tick icon and its padding view show when at least one listed
                                // condition is achieved.
                                val isAchieved = conditionList.any { it.isAchieved }
                                if (isAchieved) {
                                    binding.renewSuccessfullyIcon.visibility = View.VISIBLE
                                    binding.accumulativeConsumptionDescriptionLayoutStartPaddingView.visibility = View.VISIBLE
                                } else {
                                    hideView(binding.renewSuccessfullyIcon)
                                    hideView(binding.accumulativeConsumptionDescriptionLayoutStartPaddingView)
                                }
                            } else {
                                binding.accumulativeConsumptionDescriptionWebview.visibility = View.VISIBLE
                                // The HTML is loaded with no base URL, as text/html in UTF-8.
                                binding.accumulativeConsumptionDescriptionWebview.loadDataWithBaseURL(null, descriptionHtml.description, "text/html", "UTF-8", null)
                            }
                        } else {
                            hideView(binding.accumulativeConsumptionDescriptionLayout)
                        }
                    } else {
                        hideView(binding.accumulativeConsumptionDescriptionLayout)
                    }
                }
            } else {
                // Without a small-card photo, the title uses the shop name read from shared
                // preferences, empty when unset. The tier-only rows are hidden.
                val shopName = context.getSharedPreferences("com.nineyi.ShopInfo", Context.MODE_PRIVATE).getString("com.nineyi.shopinfo.key", "")
                binding.memberLevelTitle.text = context.getString(SearchStrings.membercard_card_name_non_crm, shopName)
                hideView(binding.memberLevelExpireDate)

                hideView(binding.accumulativeConsumptionProgress)
                hideView(binding.accumulativeConsumptionDescriptionLayout)
                hideView(binding.renewSuccessfullyIcon)

                if (isTradesSumEnable) {
                    // The total is the location sum plus the mobile sum. A missing mobile sum
                    // counts as zero, but a missing location sum makes the total zero. For
                    // example, 1200 and 300 give 1500, while null and 300 give 0.
                    val amount = crmMemberData.tradesInfo?.locationTradesSum?.add(crmMemberData.tradesInfo?.mobileTradesSum ?: BigDecimal.ZERO)
                        ?: BigDecimal.ZERO
                    // The title wording depends only on whether yearly consumption is enabled.
                    binding.accumulativeConsumptionTitle.text = if (AppConfig.isYearlyConsumptionEnabled) {
                        context.getString(SearchStrings.member_card_yearly_accumulative_consumption)
                    } else {
                        context.getString(SearchStrings.member_zone_accumulative_consumption)
                    }
                    binding.accumulativeConsumptionAmount.text = formatPrice(amount)
                } else {
                    hideView(binding.accumulativeConsumptionArea)
                    binding.accumulativeConsumptionArea.setOnClickListener(null)
                }
            }
            // The hide flags run after every branch, so they override anything shown above. Hiding
            // the detail arrow also removes the area's click.
            displaySettings?.apply {
                if (isHiddenTradesSumTitle) hideView(binding.accumulativeConsumptionTitle)
                if (isHiddenTradesSumAmount) hideView(binding.accumulativeConsumptionAmount)
                if (isHiddenTradesSumDetailButton) {
                    hideView(binding.accumulativeConsumptionAmountArrow)
                    binding.accumulativeConsumptionArea.setOnClickListener(null)
                }
                if (isHiddenTradesSumProgressBar) {
                    hideView(binding.accumulativeConsumptionProgress)
                }
                if (isHiddenTradesSumDescription) {
                    hideView(binding.renewSuccessfullyIcon)
                    hideView(binding.accumulativeConsumptionDescriptionLayoutStartPaddingView)
                    hideView(binding.accumulativeConsumptionDescriptionWebview)
                    hideView(binding.accumulativeConsumptionDescriptionLayout)
                }
                if (isHiddenVipMemberLevelEndDateTime) {
                    hideView(binding.memberLevelExpireDate)
                }
            }
        }
    }

    /**
     * ProgressBar takes ints, so both amounts are cut to whole numbers by toInt. For example,
     * 250.75 against 1000.4 gives progress 250 of max 1000. bindData calls this only after
     * checking that the gap is above zero.
     */
    fun updateProgress(achieveAmount: BigDecimal, gapAmount: BigDecimal) {
        binding.accumulativeConsumptionProgress.apply {
            visibility = View.VISIBLE
            max = gapAmount.toInt()
            progress = achieveAmount.toInt()

            // Both the tint list and layer index 1 of a freshly loaded progress drawable get the
            // theme color. A drawable that is not a LayerDrawable is still installed, but its
            // layer is not tinted.
            progressTintList = ColorStateList.valueOf(ThemeHelper.getInstance().themeColor())
            ContextCompat.getDrawable(context, SearchDrawables.bg_member_zone_accumulative_consumption_process_progressbar)?.let {
                (it as? LayerDrawable)?.getDrawable(1)?.setTint(ThemeHelper.getInstance().themeColor())
                progressDrawable = it
            }
        }
    }

    /**
     * Built once per holder. bindViews throws if any required child is missing, so a wrong layout
     * fails at construction and not during a bind.
     */
    private val binding: MemberCardBinding = bindViews(itemView)

    /**
     * The item view's context, used for resources, preferences, theming and image loading
     * throughout bindData.
     */
    private val context = itemView.context

    companion object {
        @JvmStatic
        fun hideView(view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun formatPrice(amount: BigDecimal?): String {
            val priceFormatHelper = PriceFormatHelper.instance
                ?: throw IllegalStateException("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")
            val currencyInfo = CurrencyUtils.getCurrencyInfo(priceFormatHelper.shopSettings.current())
            val priceFormatter = NumberFormat.getCurrencyInstance() as DecimalFormat
            val fractionDigits = currencyInfo.fractionDigits
            priceFormatter.minimumFractionDigits = fractionDigits
            priceFormatter.maximumFractionDigits = fractionDigits
            val symbols = DecimalFormatSymbols()
            val currencySymbol = currencyInfo.currencySymbol
            val decimalSeparator = currencyInfo.decimalSeparator
            val groupingSeparator = currencyInfo.groupingSeparator
            symbols.currencySymbol = currencySymbol
            symbols.internationalCurrencySymbol = currencySymbol
            // Only the first character of each separator string is used. A null separator falls
            // back to '.' or ','.
            symbols.decimalSeparator = decimalSeparator?.get(0) ?: '.'
            symbols.groupingSeparator = groupingSeparator?.get(0) ?: ','
            priceFormatter.decimalFormatSymbols = symbols
            priceFormatter.negativePrefix = String.format("%s%s", "-", currencySymbol)
            priceFormatter.negativeSuffix = ""
            priceFormatter.roundingMode = RoundingMode.HALF_UP
            priceFormatter.minimumFractionDigits
            priceFormatter.decimalFormatSymbols.currencySymbol
            val price = amount ?: BigDecimal.ZERO
            return (priceFormatter.clone() as DecimalFormat).format(price.multiply(BigDecimal.ONE))
        }

        // Resolves every required child view in layout order and fails on the first one that is missing
        private fun bindViews(itemView: View): MemberCardBinding {
            // Looks the id up within the item view's subtree. The exception message carries the
            // missing id's resource name.
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(itemView, id)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))

            val accumulativeConsumptionAmount = requireView<TextView>(IdRes2.accumulative_consumption_amount)
            val accumulativeConsumptionAmountArrow = requireView<IconTextView>(IdRes2.accumulative_consumption_amount_arrow)
            val accumulativeConsumptionArea = requireView<ConstraintLayout>(IdRes2.accumulative_consumption_area)
            val accumulativeConsumptionDescription = requireView<TextView>(IdRes2.accumulative_consumption_description)
            val accumulativeConsumptionDescription1 = requireView<TextView>(IdRes2.accumulative_consumption_description_1)
            val accumulativeConsumptionDescriptionLayout = requireView<LinearLayout>(IdRes2.accumulative_consumption_description_layout)
            val accumulativeConsumptionDescriptionLayoutStartPaddingView =
                requireView<View>(IdRes2.accumulative_consumption_description_layout_start_padding_view)
            val accumulativeConsumptionDescriptionWebview = requireView<WebView>(IdRes2.accumulative_consumption_description_webview)
            val accumulativeConsumptionProgress = requireView<ProgressBar>(IdRes2.accumulative_consumption_progress)
            // Some views are looked up only to require that the layout contains them; their
            // results are dropped and they are not part of the binding.
            requireView<ConstraintLayout>(IdRes2.accumulative_consumption_progress_area)
            val accumulativeConsumptionTitle = requireView<TextView>(IdRes2.accumulative_consumption_title)
            requireView<View>(IdRes2.barcode_bg)
            val barcodeGroup = requireView<Group>(IdRes2.barcode_group)
            val decorateBg = requireView<View>(IdRes2.decorate_bg)
            requireView<Guideline>(IdRes2.guide_line)
            requireView<IconTextView>(IdRes2.icon_barcode)
            val memberCardLayout = requireView<CardView>(IdRes2.member_card_layout)
            val memberLevelExpireDate = requireView<TextView>(IdRes2.member_level_expire_date)
            val memberLevelTitle = requireView<TextView>(IdRes2.member_level_title)
            val memberName = requireView<TextView>(IdRes2.member_name)
            val memberNameDefault = requireView<IconTextView>(IdRes2.member_name_default)
            val memberNameFirst = requireView<TextView>(IdRes2.member_name_first)
            val memberPhoto = requireView<ShapeableImageView>(IdRes2.member_photo)
            val memberPhotoEditArea = requireView<View>(IdRes2.member_photo_edit_area)
            val memberPhotoEditBg = requireView<IconTextView>(IdRes2.member_photo_edit_bg)
            val memberSmallCard = requireView<ImageView>(IdRes2.member_small_card)
            val renewSuccessfullyIcon = requireView<ImageView>(IdRes2.renew_successfully_icon)
            requireView<ConstraintLayout>(IdRes2.simple_member_info_area)

            // The root must itself be a ConstraintLayout, or the cast throws. The views are passed
            // positionally, so their order must match MemberCardBinding's parameters.
            return MemberCardBinding(
                itemView as ConstraintLayout,
                accumulativeConsumptionAmount,
                accumulativeConsumptionAmountArrow,
                accumulativeConsumptionArea,
                accumulativeConsumptionDescription,
                accumulativeConsumptionDescription1,
                accumulativeConsumptionDescriptionLayout,
                accumulativeConsumptionDescriptionLayoutStartPaddingView,
                accumulativeConsumptionDescriptionWebview,
                accumulativeConsumptionProgress,
                accumulativeConsumptionTitle,
                barcodeGroup,
                decorateBg,
                memberCardLayout,
                memberLevelExpireDate,
                memberLevelTitle,
                memberName,
                memberNameDefault,
                memberNameFirst,
                memberPhoto,
                memberPhotoEditArea,
                memberPhotoEditBg,
                memberSmallCard,
                renewSuccessfullyIcon,
            )
        }
    }

    /**
     * Set by the owner. The consumption area click calls it with PhotoSource.Spending, and when it
     * is null that click does nothing.
     */
    var onItemClickListener: ((data: PhotoSource) -> Unit)? = null
}

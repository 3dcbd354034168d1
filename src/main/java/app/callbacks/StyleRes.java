/*
 * Static int identifiers for named style entries, which other code reads by name.
 */
package app.callbacks;

public final class StyleRes {
    /**
     * The values rise in declaration order and no two are equal, so each value maps back to
     * exactly one name. The list follows value order, not name order, which is why lowercase names
     * come last.
     */
    public static int Animation = 2132017154;
    public static int BackInStockTabButton = 2132017168;
    public static int CircleShapeAppearance = 2132017449;
    public static int DropDownListView_Nineyi = 2132017461;
    public static int LocationWizard_Coupon_Transparent = 2132017530;
    public static int MainChannelTabText = 2132017531;
    public static int NewOrderRadioButtonStyle = 2132017567;
    public static int NineYiBottomSheetDialogStyle = 2132017568;
    public static int NineYiBottomSheetDialogStyleAnimation = 2132017569;
    public static int NoAnimationTheme = 2132017570;
    public static int NonAllCapsText = 2132017571;
    public static int NormalSkuDialogAnimation = 2132017572;
    public static int NyProgressBar = 2132017573;
    public static int OrderRadioButtonStyle = 2132017575;
    public static int PayTypeTitle = 2132017576;
    public static int PopupMenu_Nineyi = 2132017591;
    public static int ProductSalePageContent = 2132017592;
    public static int RadioButtonGen = 2132017598;
    public static int RetailStoreAddressEditText = 2132017599;
    public static int RetailStoreAddressText = 2132017600;
    public static int RetailStorePickupRadioButton = 2132017601;
    public static int RewardGift_Detail_Toptext = 2132017602;
    public static int RewardPointTime = 2132017603;
    public static int RewardPoint_Bottom_Text = 2132017604;
    public static int RewardPoint_Bottom_Total_Point = 2132017605;
    public static int RewardPoint_pic = 2132017606;
    public static int SalePageLargeItemTextStyle = 2132017624;
    public static int SelectStoreViewPager = 2132017625;
    public static int ShareApp_app_name = 2132017688;
    public static int ShareApp_content = 2132017689;
    public static int SlidingTabLayout_Home = 2132017690;
    public static int Theme_NineYi = 2132017921;
    public static int TraceTabButton = 2132018039;
    public static int Widget_GifMoviewView = 2132018130;
    public static int activityTheme = 2132018423;
    public static int memberpoint_point_style = 2132018435;
    public static int memberpoint_title_style = 2132018436;
    public static int o2oStoreDetailSectionContent = 2132018437;
    public static int o2o_txt_bold_333_15_style = 2132018438;
    public static int o2o_txt_bold_666_15_style = 2132018439;
    public static int o2o_txt_bold_black_18_style = 2132018440;
    public static int o2o_txt_normal_333_13_style = 2132018441;
    public static int o2o_txt_normal_666_12_style = 2132018442;
    public static int product_deliver_pay_item = 2132018443;
    public static int product_deliver_pay_item_desc = 2132018444;
    public static int product_pager_viewpager_indicator_margin = 2132018445;
    public static int referee_location_item = 2132018446;
    /**
     * All fields are public, static and non-final. An assignment anywhere in the program changes
     * what every reader of that name gets afterwards.
     */
    public static int referee_location_item_title = 2132018447;
}

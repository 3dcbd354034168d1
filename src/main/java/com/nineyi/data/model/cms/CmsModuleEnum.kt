package com.nineyi.data.model.cms

/** The CMS module types of the home page. */
enum class CmsModuleEnum {
    HeaderA, HeaderB,
    BannerA, BannerB, BannerC, BannerD, BannerE, BannerF,
    ProductA, ProductB, ProductC,
    BlogA, BlogB,
    ActivityA, ActivityB,
    BoardA,
    QuickEntryA,
    SearchA,
    BuyAgainProductA,
    CateringReservation,
    CateringReservationOrders,
    ThirdPartyA,
}

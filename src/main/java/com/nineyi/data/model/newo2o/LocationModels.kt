package com.nineyi.data.model.newo2o

/** The stores asked for by id. */
class LocationDetailListRequest(val companyId: Int, val locationIds: List<Int>)

/** A store where a coupon can be used. */
class LocationListDataList(val id: Int, val name: String?, val address: String?)

class LocationDetailListData(val data: List<LocationListDataList>)

/** A location list reply: its stores under datum. */
class LocationListRoot(val datum: LocationListData)

class LocationListData(val lists: List<LocationListDataList>?)

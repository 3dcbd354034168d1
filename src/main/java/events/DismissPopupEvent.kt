package events

/** The store switch that closes the store list popup; it carries nothing (the view model's switchDeliveryStoreEvent). */
typealias DismissPopupEvent = Unit

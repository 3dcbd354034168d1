package messaging

/** The messages hub that a coupon code view is handed. */
class MessageManager

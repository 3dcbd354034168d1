package common

/** An action a home widget offers (`app.callbacks.WidgetActionDialog` wraps one). */
interface WidgetAction

package app.rx

import java.math.BigDecimal

/** The function that a [PriceMapper] applies: a stream's value to an amount of money or points. */
class PriceFunction<T>(private val toPrice: (T) -> BigDecimal) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = toPrice(value as T)
}

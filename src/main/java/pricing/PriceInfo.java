/*
 * Contract for a priced entry exposing its title, nullable description, quantity, price and
 * original price as BigDecimal, plus reset.
 */
package pricing;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

public interface PriceInfo {
    @Nullable
    String getDescription();

    int getQuantity();

    BigDecimal getPrice();

    BigDecimal getOriginalPrice();

    @Nullable
    void reset();

    String getTitle();
}

/*
 * Returns the display text of one shipping type; salePageWrapper must be set and the index must
 * lie within the list.
 */
package app.product;

import com.nineyi.data.model.salepagev2info.SalePageWrapper;

public final class SalePageShippingTypes
{
    public SalePageWrapper salePageWrapper;
    
    public final String getShippingTypeName(final int index) {
        return this.salePageWrapper.getShippingTypeList().get(index).DisplayString;
    }
}

package app.shopinfo;

import com.nineyi.data.model.shopintroduction.ShopInformation;

/** The shop information reply, with the multi-language summary for the introduction tab. */
public final class ShopInformationEvent {
    public final ShopInformation shopInformation;
    public final String multiLangSummary;

    public ShopInformationEvent(ShopInformation shopInformation, String multiLangSummary) {
        this.shopInformation = shopInformation;
        this.multiLangSummary = multiLangSummary;
    }
}

/*
 * Maps a home page section key of the form MobileHome_ plus a HomeSectionType name to analytics
 * label strings from resources. getGaLabel compares the key with prefixed names and puts sections
 * into groups: banner, theme ads, theme products, hotspot ads, hotspot texts, official blog and
 * official recommended category, with an empty-section label as fallback. getLegacyFaLabel strips
 * the key up to its first underscore, parses the rest as a HomeSectionType and gives each section
 * its own label. Both read resources through AppContextHolder.context, which must be set before
 * either is called.
 */
package home.labels;

import app.res.StringRes;

import app.callbacks.AppContextHolder;

import homepage.HomeSectionType;

public final class MobileHomeLabels {
    /**
     * The constant string is on the left of every equals, so a null homePageType fails each check
     * and returns the empty-section label instead of throwing.
     */
    public static String getGaLabel(String homePageType) {
        if (("MobileHome_" + HomeSectionType.SpBanner.name()).equals(homePageType)) {
            // Example: MobileHome_SpBanner returns the ga_label_sp_banner string.
            return AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_banner);
        } else if (("MobileHome_" + HomeSectionType.SpThemeAAd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpThemeBAd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpThemeCAd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpThemeDAd.name()).equals(homePageType)) {
            // Themes A to D share one ad label here, and their product variants below share
            // another.
            return AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_theme_ad);
        } else if (("MobileHome_" + HomeSectionType.SpThemeAPd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpThemeBPd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpThemeCPd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpThemeDPd.name()).equals(homePageType)) {
            return AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_theme_pd);
        } else {
            // The hotspot groups list variants A, B, E and F only.
            if (("MobileHome_" + HomeSectionType.SpHotSpotAAd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpHotSpotBAd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpHotSpotEAd.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpHotSpotFAd.name()).equals(homePageType)) {
                return AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_hotspot_ad);
            } else if (("MobileHome_" + HomeSectionType.SpHotSpotAText.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpHotSpotBText.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpHotSpotEText.name()).equals(homePageType) || ("MobileHome_" + HomeSectionType.SpHotSpotFText.name()).equals(homePageType)) {
                return AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_hotspot_text);
            } else if (("MobileHome_" + HomeSectionType.SpBlogOfficial.name()).equals(homePageType)) {
                return AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_blog_official);
            } else {
                // Any other key, including one without the MobileHome_ prefix, gets the
                // ga_label_sp_empty string.
                return ("MobileHome_" + HomeSectionType.SpRcmdCatOfficial.name()).equals(homePageType) ?
                        AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_rcmd_cat_official) : AppContextHolder.context.getResources().getString(StringRes.ga_label_sp_empty);
            }
        }
    }

    /**
     * The prefix is not checked; whatever comes before the first underscore is dropped. Example:
     * MobileHome_SpThemeBPd gives SpThemeBPd and the fa_old_sp_theme_b_pd string. With no
     * underscore, indexOf returns -1 and the whole string is parsed. A remainder that names no
     * constant makes valueOf throw IllegalArgumentException, and a null key throws
     * NullPointerException.
     */
    public static String getLegacyFaLabel(String homePageType) {
        // Returned as the empty string for any constant that no case lists.
        String faLabel = "";
        switch (HomeSectionType.valueOf(homePageType.substring(homePageType.indexOf("_") + 1))) {
            case SpThemeAAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_a_ad);
                break;
            case SpThemeBAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_b_ad);
                break;
            case SpThemeCAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_c_ad);
                break;
            case SpThemeDAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_d_ad);
                break;
            case SpThemeAPd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_a_pd);
                break;
            case SpThemeBPd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_b_pd);
                break;
            case SpThemeCPd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_c_pd);
                break;
            case SpThemeDPd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_sp_theme_d_pd);
                break;
            case SpHotSpotAAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_a_ad);
                break;
            case SpHotSpotBAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_b_ad);
                break;
            // SpHotSpotEAd maps to the fa_old_hotspot_c_ad resource and SpHotSpotFAd to the d one;
            // the text cases below pair E with c and F with d the same way.
            case SpHotSpotEAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_c_ad);
                break;
            case SpHotSpotFAd:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_d_ad);
                break;
            case SpHotSpotAText:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_a_text);
                break;
            case SpHotSpotBText:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_b_text);
                break;
            case SpHotSpotEText:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_c_text);
                break;
            case SpHotSpotFText:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_hotspot_d_text);
                break;
            case SpBlogOfficial:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_blog_official);
                break;
            case SpRcmdCatOfficial:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_rcmd_official);
                break;
            case SpBanner:
                faLabel = AppContextHolder.context.getResources().getString(StringRes.fa_old_banner);
                break;
        }
        return faLabel;
    }
}

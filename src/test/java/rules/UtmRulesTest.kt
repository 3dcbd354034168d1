/*
 * Checks UrlParams query parsing and UTM detection on Android Uri values, which needs the
 * Robolectric runner.
 */
package rules

import android.net.Uri
import app.utm.UrlParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtmRulesTest {
    @Test
    fun parsesPairsDecodingAnEncodedQuery() {
        // The whole query is percent-encoded; it is decoded to a=1&b=2 and then split into pairs.
        val parsed = UrlParams.parseQueryParams(Uri.parse("https://shop.test/p?a%3D1%26b%3D2"))
        assertEquals(linkedMapOf("a" to "1", "b" to "2"), parsed)
        val dropped = UrlParams.parseQueryParams(Uri.parse("https://shop.test/p?a=1=2&c&d=;e=5&e=6"))
        // a=1=2 has two equals signs and c has none, so both are dropped; d= keeps an empty value,
        // ; splits like &, and the later e=6 replaces e=5.
        assertEquals(linkedMapOf("d" to "", "e" to "6"), dropped)
        // A query with no usable pair gives null, not an empty map.
        assertNull(UrlParams.parseQueryParams(Uri.parse("https://shop.test/p?plain")))
        // a plain query whose value is an encoded link keeps its pairs; a bad escape gives null
        val link = UrlParams.parseQueryParams(Uri.parse("https://shop.test/p?a=1&next=%2Fp%3Fb%3D2%26c%3D3"))
        assertEquals(linkedMapOf("a" to "1", "next" to "%2Fp%3Fb%3D2%26c%3D3"), link)
        // The trailing % is an incomplete escape, so decoding fails and the result is null.
        assertNull(UrlParams.parseQueryParams(Uri.parse("https://shop.test/p?a%3D1%26b%3D5%")))
    }

    @Test
    fun tellsWhetherALinkCarriesUtm() {
        assertTrue(UrlParams.hasUtmParam(Uri.parse("https://shop.test/?x=1&utm_source=mail")))
        // Key matching is case-sensitive.
        assertFalse(UrlParams.hasUtmParam(Uri.parse("https://shop.test/?UTM_SOURCE=mail")))
        assertFalse(UrlParams.hasUtmParam(Uri.parse("https://shop.test/")))
    }
}

/*
 * Calls three suspend API helpers against the backend inside runBlocking. Unlike the other backend
 * tests, this one starts a backend for each test. It sets the backend's URL as the api.base.url
 * system property and then runs the application's onCreate again.
 */
package shophome

import api.suspend.AlbumListCoroutine
import api.suspend.ArticleListCoroutine
import api.suspend.getActivityDetail
import backend.BackendStandIn
import com.nineyi.ShopApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tools.AppDriver

@RunWith(RobolectricTestRunner::class)
class ContentApiTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn().start()
        System.setProperty("api.base.url", backend.baseUrl)
        (AppDriver().app as ShopApplication).onCreate()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun albumAndArticleListsPageAndFilter() = runBlocking {
        // Data!! throws NullPointerException when the response has no data.
        assertEquals(listOf("Tea fair"), AlbumListCoroutine(1, 2, 2)().Data!!.map { it.Title })
        assertEquals(listOf("Store news"), ArticleListCoroutine(2, 1, 10)().Data!!.map { it.Title })
        assertEquals("API0002", getActivityDetail(9, 1).ReturnCode)
    }
}

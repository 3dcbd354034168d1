/*
 * Hosts a single fragment under a toolbar. It reads ContentRedirectActivityArgs from the intent
 * extras and lets FragmentRouteConfigurer fill the route builder. It then instantiates the target
 * fragment by class name, with the route's bundle as its arguments. Without a target it finishes
 * at once. After recreation it keeps the restored fragment rather than adding another. onLoggedIn
 * resumes a route that LoginInterceptor recorded in the same bundle.
 */
package com.nineyi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.callbacks.ClickDispatcher
import app.callbacks.FragmentRouteConfigurer
import com.nineyi.base.router.LoginInterceptor
import com.nineyi.base.router.args.ContentRedirectActivityArgs
import navargs.ArgsProvider
import routebuilder.FragmentRouteBuilder

/** Shows one screen, named by the "targetName" extra, under a toolbar whose arrow goes back. */
class ContentFragmentHolderActivity : AppCompatActivity() {
    /**
     * Missing extras fall back to an empty Bundle.
     */
    private val routeArgs = ArgsProvider { ContentRedirectActivityArgs.fromBundle(intent.extras ?: Bundle()) }
    private val route = FragmentRouteBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_holder)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description)
        toolbar.setNavigationOnClickListener(ClickDispatcher(this, 0))
        // This must run before the fragment is created, since route.bundle becomes that fragment's
        // arguments.
        FragmentRouteConfigurer(routeArgs, this).invoke(route)
        val target = routeArgs.value.targetName
        if (target == null) {
            finish()
        } else if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, target)
            fragment.arguments = route.bundle
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit()
        }
    }

    /** Login is done: the route that login stopped opens, as its intercept info says. */
    fun onLoggedIn() {
        // If either lookup finds nothing, nothing happens.
        val meta = LoginInterceptor.intercepted(route.bundle) ?: return
        val info = route.interceptInfos[LoginInterceptor::class] ?: return
        info.onIntercept(com.nineyi.nineyirouter.RouteMeta(meta.route, info.innerToOuter(meta) as Bundle))
    }
}

/*
 * Inflates the loyalty point layout, links a LoyaltyPointPageView and a LoyaltyPointPresenterImpl
 * to each other, and starts the first load. The page view's load-more listener calls back into the
 * presenter. The presenter also gets a repository over the web API and this fragment's disposable
 * holder, which onDestroyView clears.
 */
package com.nineyi.brivanor.v2.loyaltypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.R
import app.brivanor.ui.LoyaltyPointPageView
import app.brivanor.ui.LoyaltyPointPresenter
import app.brivanor.ui.LoyaltyPointPresenterImpl
import app.brivanor.ui.LoyaltyPointRepository
import app.error.CompositeDisposableHelper
import com.nineyi.base.api.NineYiApiClientV2
import paging.LoadMoreListener

/** The member's loyalty points: total, expiring points, trade records and valid points of the selected card. */
class MemberLoyaltyPointFragment : Fragment() {
    private val disposables = CompositeDisposableHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_loyalty_point_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.member_loyalty_point_title)
        // lateinit so the load-more listener, built before the presenter exists, can capture it;
        // it must be assigned before any load-more call arrives.
        lateinit var presenter: LoyaltyPointPresenter
        // The next trade page starts after the records shown.
        val pageView = LoyaltyPointPageView(view, this, object : LoadMoreListener() {
            override fun onLoadMore(itemCount: Int) = presenter.onTabSelected(itemCount)
        })
        presenter = LoyaltyPointPresenterImpl(LoyaltyPointRepository(NineYiApiClientV2.getWebApiService()), pageView, disposables)
        // The view needs the presenter back, so the two refer to each other before loading starts.
        pageView.presenter = presenter
        presenter.loadData(false)
    }

    override fun onDestroyView() {
        // Clears the holder given to the presenter, so the work kept there is disposed together
        // with the view.
        disposables.clear()
        super.onDestroyView()
    }
}

package com.nineyi.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivanor.cardmanager.BindCardRouteLambda
import app.brivanor.cardmanager.BindCardSuccessEvent
import app.brivanor.cardmanager.BindCardSuccessObserver
import app.brivanor.cardmanager.CardCodeSelectedLambda
import app.brivanor.cardmanager.MembershipCardClickEvent
import app.price.CurrencyFormatter
import app.ui.extras.PointFormatter
import com.nineyi.R
import com.nineyi.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import com.nineyi.data.model.brivanor.MembershipCardOperationType
import snackbar.SnackbarHelper

/** The member's cards: points, stored value, unbind with point transfer, and binding another card. */
class MemberCardManagerFragment : Fragment() {
    val viewModel: MemberCardManagerViewModel by lazy { ViewModelProvider(requireActivity())[MemberCardManagerViewModel::class.java] }
    private lateinit var errorView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Transfer and unbind open the same popup, with transfer passing transferOnly true. A
        // stored value tap only posts the row's string as an event, which the activity observes,
        // and the footer starts the bind-card operation.
        val adapter = MemberCardManagerAdapter(
            onBarcodeClick = viewModel::onBarcodeClick,
            onTransferClick = { showUnbindPopup(it, true) },
            onUnbindClick = ::showUnbindPopup,
            onStoredValueClick = { viewModel.membershipCardClickEvent.value = MembershipCardClickEvent(it) },
            onBindClick = { MemberCardOperationRouter.startOperation(viewModel, MembershipCardOperationType.BindCard, BindCardRouteLambda(this)) },
        )
        // Hidden until a full-page error arrives.
        errorView = TextView(inflater.context).apply { visibility = View.GONE }
        viewModel.cardItemsLiveData.observe(viewLifecycleOwner) {
            // Any new card list hides an error that is showing.
            errorView.visibility = View.GONE
            adapter.items = it
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(errorView)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        // isFullPage chooses between the error text over the list and a snackbar.
        viewModel.messageEvent.observe(owner) {
            if (it.isFullPage) {
                errorView.setText(R.string.member_card_manager_load_error)
                errorView.visibility = View.VISIBLE
            } else {
                showMessage(R.string.member_card_manager_error_message)
            }
        }
        val bindSuccess = BindCardSuccessObserver(this)
        viewModel.bindSuccessEvent.observe(owner) {
            bindSuccess(BindCardSuccessEvent)
            // Reloads after BindCardSuccessObserver has run, so the newly bound card shows in the
            // list.
            viewModel.reloadMemberCards()
        }
        viewModel.bindFailEvent.observe(owner) { showMessage(R.string.member_card_manager_bind_card_fail_message) }
        viewModel.unbindSuccessEvent.observe(owner) {
            showMessage(R.string.member_card_manager_unbind_success_message)
            viewModel.reloadMemberCards()
        }
        // Unlike unbindSuccessEvent, these two show the same message but do not reload the cards.
        viewModel.unbindDoneEvent.observe(owner) { showMessage(R.string.member_card_manager_unbind_success_message) }
        viewModel.transferUnbindDoneEvent.observe(owner) { showMessage(R.string.member_card_manager_unbind_success_message) }
        viewModel.unbindFailEvent.observe(owner) { showMessage(R.string.member_card_manager_unbind_fail_message) }
        viewModel.transferSuccessEvent.observe(owner) {
            // The message carries the moved points, formatted by PointFormatter, and the code of
            // the card they went to.
            SnackbarHelper.showText(requireActivity(), getString(R.string.member_card_manager_transfer_success_message, PointFormatter.format(it.point), it.toCard.cardCode))
            viewModel.reloadMemberCards()
        }
        val selected = CardCodeSelectedLambda(this)
        // Registered against the view's lifecycle, so a code that MemberBindCardFragment sets
        // before going back is delivered once this view is started; a missing code arrives as an
        // empty string.
        parentFragmentManager.setFragmentResultListener(MemberBindCardFragment.RESULT, owner) { _, result ->
            selected(result.getString(MemberBindCardFragment.CARD_CODE).orEmpty())
        }
        // Only on first creation; after a recreation the activity-scoped view model's LiveData
        // still holds the last list and gives it to the new observer.
        if (savedInstanceState == null) viewModel.reloadMemberCards()
    }

    fun showMessage(message: Int) {
        SnackbarHelper.showText(requireActivity(), getString(message))
    }

    /**
     * transferOnly defaults to false, which is what the unbind tap uses.
     */
    private fun showUnbindPopup(card: MemberCardItem, transferOnly: Boolean = false) {
        // Shown on the child fragment manager, so the popup belongs to this fragment.
        UnbindAndTransferPointMemberCardPopup.newInstance(this, card, transferOnly).show(childFragmentManager, "UnbindAndTransferPointMemberCardPopup")
    }
}

/*
 * Builds the barcode dialog's layout in code: a title, the barcode image, a hidden progress bar,
 * and two tappable text rows, each giving this fragment and the code 0 to a click listener. Once
 * the view exists, it builds a repository and a view model and sends progress updates to
 * BarCodeProgressLambda and message updates to BarCodeDialogLambda. It then starts
 * BarCodeUpdateCoroutine in the view's lifecycle scope. Both lazy views are added to root when
 * first read, so they must first be read after onCreateView assigns root.
 */
package com.nineyi.brivanor.barcode.membarcode

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.nineyi.R
import kotlinx.coroutines.launch
import member.barcode.ActionClickListener
import member.barcode.BarCodeDialogLambda
import member.barcode.BarCodeProgressLambda
import member.barcode.BarCodeRepo
import member.barcode.BarCodeUnit
import member.barcode.BarCodeUpdateCoroutine
import member.barcode.BarCodeViewModel
import member.barcode.BarCodeViewModelFactory
import member.barcode.FragmentClickListener
import membership.MemberHelper

/** The member's barcode: refreshes the VIP info, keeps the member card, then draws the barcode. */
class MemberBarCodeDialogFragment : DialogFragment() {
    private lateinit var root: LinearLayout
    /**
     * Built and added to root on first read, so when it is first read sets its place among root's
     * children. Reading it before onCreateView assigns the lateinit root throws.
     */
    val progressBar = lazy { ProgressBar(root.context).also { root.addView(it) } }
    val barCodeImage = lazy { ImageView(root.context).also { root.addView(it) } }

    /** Told after the dialog is closed, when set. */
    var dismissCallback: DismissCallback? = null

    /**
     * A fun interface, so Kotlin callers can pass a lambda for it.
     */
    fun interface DismissCallback {
        fun onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        root.addView(TextView(inflater.context).apply { setText(R.string.member_barcode_title) })
        // Read only for its side effect: it puts the barcode image right under the title, ahead of
        // the progress bar read next.
        barCodeImage.value
        // Creating the progress bar here puts it below the image; it starts hidden.
        progressBar.value.visibility = View.GONE
        root.addView(TextView(inflater.context).apply { setText(R.string.member_barcode_manage_cards); setOnClickListener(FragmentClickListener(this@MemberBarCodeDialogFragment, 0)) })
        root.addView(TextView(inflater.context).apply { setText(R.string.member_barcode_close); setOnClickListener(ActionClickListener(this@MemberBarCodeDialogFragment, 0)) })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val repo = BarCodeRepo(MemberHelper(requireContext()))
        // Scoped to this fragment, so the view model lives as long as the fragment does; the
        // factory gives it the repository.
        val viewModel = ViewModelProvider(this, BarCodeViewModelFactory(repo))[BarCodeViewModel::class.java]
        val progress = BarCodeProgressLambda(this)
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and not added twice when the view is made again.
        viewModel.progressLiveData.value.observe(viewLifecycleOwner, Observer { progress(it) })
        val draw = BarCodeDialogLambda(this)
        // The message's payload is ignored: every message, whatever it holds, runs draw with
        // BarCodeUnit.
        viewModel.messageLiveData.value.observe(viewLifecycleOwner, Observer { draw(BarCodeUnit) })
        // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { BarCodeUpdateCoroutine(this, true, viewModel).run() }
    }
}

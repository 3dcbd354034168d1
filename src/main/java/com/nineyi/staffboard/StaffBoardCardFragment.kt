/*
 * Shows one staff board card in a StaffBoardItemView, built from the id, title and staffName
 * arguments, and sets the staff board list title on each resume.
 */
package com.nineyi.staffboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.nineyi.R
import staffboarddata.StaffBoardCardData
import staffboarddata.StaffBoardCardSize

/** One staff board card, opened from the home: its title and the staff member's name. */
class StaffBoardCardFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StaffBoardItemView(inflater.context).apply {
            val args = requireArguments()
            // A missing title or name becomes empty text, and a missing id reads as 0.
            setBoardData(StaffBoardCardData(args.getInt("id"), args.getString("title").orEmpty(), args.getString("staffName").orEmpty()), StaffBoardCardSize.S)
            // populateView must follow setBoardData; without data it leaves the view empty.
            populateView()
            setPadding(24, 24, 24, 24)
        }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.staff_board_list_title)
    }
}

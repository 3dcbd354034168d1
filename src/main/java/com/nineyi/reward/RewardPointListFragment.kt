/*
 * Builds the reward point screen in code, as a vertical LinearLayout filled by a coroutine bound
 * to the view's lifecycle. The coroutine first fetches the point detail and adds a balance line,
 * then fetches the reward list and adds one line per reward. The activity title is reset on every
 * resume.
 */
package com.nineyi.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.suspend.RewardPointListCoroutine
import api.suspend.getRewardPointDetail
import com.nineyi.R
import kotlinx.coroutines.launch
import prefs.PrefsProvider
import prefs.PrefsType

/** The member's reward points: one line per reward, with the points it takes. */
class RewardPointListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // A missing id reads as 0, and 0 is still sent to both calls.
        val memberId = PrefsProvider.get(inflater.context, PrefsType.BrivaNor).getInt("com.login.member.id", 0)
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns any failure into null. A failed call or a null Data leaves out the
            // balance line, and the list still loads.
            runCatching { getRewardPointDetail(memberId) }.getOrNull()?.Data?.let { detail ->
                list.addView(TextView(list.context).apply {
                    text = getString(R.string.reward_point_balance, detail.Balance, detail.RewardsWithin)
                    setPadding(32, 24, 32, 24)
                })
            }
            // The list is fetched only after the detail call finishes. A failure or a null Data
            // becomes an empty list, which adds no rows.
            val rewards = runCatching { RewardPointListCoroutine(memberId)() }.getOrNull()?.Data.orEmpty()
            for (reward in rewards) {
                list.addView(TextView(list.context).apply {
                    text = getString(R.string.reward_point_item, reward.Title, reward.Point)
                    setPadding(32, 24, 32, 24)
                })
            }
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.brivanor_entry_reward_point)
    }
}

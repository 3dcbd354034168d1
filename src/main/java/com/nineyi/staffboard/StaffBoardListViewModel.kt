package com.nineyi.staffboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import staffboardfilter.StaffBoardFilterState

/** The staff board's filter choices and which filter's dropdown is open (null: none). */
class StaffBoardListViewModel : ViewModel() {
    val filterState = MutableLiveData<StaffBoardFilterState?>()
    val selectedFilter = MutableLiveData<Int?>()

    fun setSelectedFilter(index: Int?) {
        selectedFilter.value = index
    }
}

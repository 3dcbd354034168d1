package com.nineyi.web

import app.ui.extras.TitlePageFragment
import com.nineyi.R

/** The member's invoice books, in its plainest form: its title. */
class MyInvoiceBooksFragment : TitlePageFragment(R.string.brivanor_entry_invoice_book)

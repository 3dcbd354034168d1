package com.nineyi.layout

/** Item size calculation for CMS lists; the files only create it. */
class SizeCalculator

package com.nineyi.layout

/** Item spacing calculation for CMS lists; the files only create it. */
class SpacingCalculator

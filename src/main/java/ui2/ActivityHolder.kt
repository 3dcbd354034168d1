package ui2

/** Something that holds an activity for the callbacks that reach it. */
interface ActivityHolder

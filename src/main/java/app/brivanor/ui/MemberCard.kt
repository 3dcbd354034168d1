package app.brivanor.ui

/** A member card as the loading steps build it: the same card the page shows. */
typealias MemberCard = MemberCardWrapper

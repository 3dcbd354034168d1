package routes

/** Shows the forgotten-code screen in the container of that view id, as the bind screen's config does. */
typealias ForgetMemberCardContainerConfig = MemberBindCardContainerConfig

package player

/** A player's listeners, with the player they listen to. */
class ListenerHolder(val registry: Registry) {
    class Registry(val instance: Any, val listeners: List<Any>)
}

package rt

/** A reference to a delegated property, by its name. */
class m_2<T>(val name: String)

package app.di

/** Gives the screens of an activity or application what they depend on. */
interface InjectorSource {
    fun injector(): Any?
}

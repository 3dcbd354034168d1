package providers

import sources.ValueSource

/** A source that builds what it gives. */
interface Provider<T> : ValueSource<T>

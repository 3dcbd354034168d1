package app.data

/** A mapped data reply. */
class DataResult

package app.brivanor

/** What a tap on the member card's header asks for: the photo, its edit, the barcode or the spending record. */
sealed class PhotoSource {
    class Photo(val url: String) : PhotoSource()
    object EditPhoto : PhotoSource()
    object Barcode : PhotoSource()
    object Spending : PhotoSource()
}

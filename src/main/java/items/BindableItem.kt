package items

/** An item that a `app.ui.decoration.BindableViewHolder` fills its view from. */
interface BindableItem

package items

/** An item of a list, as `app.model.ItemHolder` keeps them. */
class Item

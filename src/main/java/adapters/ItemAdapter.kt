package adapters

import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose lists `app.ui.decoration.EdgeSpacingDecoration` spaces. */
abstract class ItemAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()

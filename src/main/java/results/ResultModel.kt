package results

/** The result a mapped step gives (`app.brivanor.ui.FunctionMapper`, `MappedFunction`). */
interface ResultModel

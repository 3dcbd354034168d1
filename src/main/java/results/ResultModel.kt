package results

/** The result a mapped step gives (`MappedFunction`). */
interface ResultModel

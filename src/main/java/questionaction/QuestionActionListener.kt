package questionaction

/** Hears the question item of a page's menu. */
interface QuestionActionListener {
    fun onQuestion()
}

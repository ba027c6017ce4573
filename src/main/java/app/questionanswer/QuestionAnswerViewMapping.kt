/*
 * Maps the layout id extension:question_answer to its toolbar view layout resource; getViewMapping
 * returns the same map, built once when the object initializes.
 */
package app.questionanswer

import com.tencent.wemeet.module.questionanswer.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object QuestionAnswerViewMapping : ViewMapping() {

    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:question_answer") to R.layout.wm_question_answer_toolbar_question_answer_view
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}

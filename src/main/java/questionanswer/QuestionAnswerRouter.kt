package questionanswer

import app.questionanswer.QuestionAnswerViewMapping
import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "question_answer" (the name wemeet_module_metadata.json gives it): no scheme pages,
 * the layouts of QuestionAnswerViewMapping.
 */
object QuestionAnswerRouter {
    val moduleName: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "question_answer"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = QuestionAnswerViewMapping
    }
}

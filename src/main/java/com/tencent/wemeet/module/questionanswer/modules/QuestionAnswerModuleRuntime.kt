package com.tencent.wemeet.module.questionanswer.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import questionanswer.QuestionAnswerRouter

/**
 * 问答模块运行时.
 */
object QuestionAnswerModuleRuntime : ModuleRuntime(QuestionAnswerRouter.moduleName)

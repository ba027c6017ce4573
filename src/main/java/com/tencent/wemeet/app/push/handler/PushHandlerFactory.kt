/*
 * Maps each TYPE to a new PushHandler instance; the when must cover every enum value, so a new
 * TYPE needs its own branch.
 */
package com.tencent.wemeet.app.push.handler

import com.tencent.wemeet.app.push.handler.sub.PushDefaultHandler
import com.tencent.wemeet.app.push.handler.sub.PushSchemeHandler

import pushhandler.PushHandler

object PushHandlerFactory {
  enum class TYPE {
    Default,
    ContentScheme
  }


  fun createHandler(type: TYPE): PushHandler {
    return when (type) {
      TYPE.Default -> PushDefaultHandler()
      TYPE.ContentScheme -> PushSchemeHandler()
    }
  }
}

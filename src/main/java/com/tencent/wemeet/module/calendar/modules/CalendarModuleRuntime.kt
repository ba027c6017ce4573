/*
 * Exposes one shared ModuleRuntime built from the definition in CalendarModuleSpec.
 */
package com.tencent.wemeet.module.calendar.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import calendarspec.CalendarModuleSpec

object CalendarModuleRuntime : ModuleRuntime(CalendarModuleSpec.definition)

/*
 * Declares BtnMode as a marker annotation with no parameters.
 */
package com.tencent.wemeet.components.webcore.view

annotation class BtnMode

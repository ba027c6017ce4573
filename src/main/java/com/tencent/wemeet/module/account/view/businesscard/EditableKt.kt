/*
 * Turns a String into an Editable for text fields.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.text.Editable

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

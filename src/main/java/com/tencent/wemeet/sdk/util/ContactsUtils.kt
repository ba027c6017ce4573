/*
 * Lets an activity open the system contact picker and turns the picked contact into a phone number
 * and display name. pickContact starts the picker under a request code, and the caller passes the
 * activity result to onSelectContactForResult. That method checks the result code, intent and data
 * URI, then, in a coroutine on the given scope, resolves the contact id from the URI and reads
 * that contact's phone data rows. The callback gets the detail, or null on a failed check or
 * exception.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ContactsUtils {

  data class ContactDetail(
    val phone: String,
    val nickname: String,
  )

  /**
   * 执行 [scope.launch] 函数后，此函数立即返回。后续主线再执行回调函数 [callback]
   * 返回：在回调参数中获取（联系人电话和昵称）。异常时返回 null。
   */
  data class SelectContactParam(
    val scope: CoroutineScope,
    val activity: Activity,
    val resultCode: Int,
    val intent: Intent?,
    val trimBlankInPhone: Boolean,
    val callback: (ContactDetail?) -> Unit,
  )

  /**
   * 从用户的通讯录联系人中查找数据
   */
  fun onSelectContactForResult(params: SelectContactParam) {
    /**
     * A non-OK result, such as a cancelled pick, calls back with null at once on the caller's
     * thread; the coroutine paths call back on Main instead.
     */
    if (params.resultCode != Activity.RESULT_OK) {
      LoggerHolder.log(3, LogTag.DEFAULT.name, "result code : ${params}.resultCode", null,
        "ContactsUtils.kt", "onSelectContactForResult", 34)
      params.callback(null)
      return
    }
    if (params.intent == null) {
      LoggerHolder.log(3, LogTag.DEFAULT.name, "intent is null.", null,
        "ContactsUtils.kt", "onSelectContactForResult", 39)
      params.callback(null)
      return
    }

    val contactUri = params.intent.data
    if (contactUri == null) {
      LoggerHolder.log(3, LogTag.DEFAULT.name, "uri is null.", null,
        "ContactsUtils.kt", "onSelectContactForResult", 46)
      params.callback(null)
      return
    }

    /**
     * The lookups run on the scope's own dispatcher, and only the callback is moved to the main
     * thread.
     */
    params.scope.launch {
      try {
        // A null id is not an error here: lookupContactDetail returns null for it, so the callback
        // gets null without reaching the catch block.
        val contactId = ContactsUtils.lookupContactId(params.activity.contentResolver, contactUri)
        val detail = ContactsUtils.lookupContactDetail(
          params.activity.contentResolver,
          contactId,
          params.trimBlankInPhone
        )

        withContext(Dispatchers.Main) {
          params.callback(detail)
        }
      } catch (e: Exception) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "select contact exception: + ${e.message}", null,
          "ContactsUtils.kt", "invokeSuspend", 58)
        withContext(Dispatchers.Main) {
          params.callback(null)
        }
      }
    }
  }

  /**
   * 使用 [requestCode] 可以获取到 [onActivityResult] 回调结果
   */
  fun pickContact(activity: Activity, requestCode: Int) {
    val pickContactIntent = Intent(Intent.ACTION_PICK).apply {
      type = ContactsContract.Contacts.CONTENT_TYPE
    }

    // If no app handles ACTION_PICK, the exception is only printed, so no activity result arrives
    // and onSelectContactForResult is never reached.
    try {
      activity.startActivityForResult(pickContactIntent, requestCode)
    } catch (e: ActivityNotFoundException) {
      e.printStackTrace()
    }
  }

  fun removeSpaces(phone: String): String {
    // Only the ASCII space character is removed, so "138 0013 8000" becomes "13800138000"; tabs
    // and other whitespace stay.
    return phone.replace(" ", "")
  }

  private fun lookupContactId(
    contentResolver: ContentResolver,
    uri: Uri,
  ): String? {
    // Reads only the first row's _ID column and returns null when the cursor is null or empty, or
    // when it lacks that column.
    val cursor = ContactsMonitor.query(contentResolver, uri, null, null, null, null)
    cursor?.use {
      if (it.moveToNext()) {
        val idColumnIndex = it.getColumnIndex(ContactsContract.Contacts._ID)
        if (idColumnIndex >= 0) {
          return it.getString(idColumnIndex)
        }
      }
    }
    return null
  }

  private fun lookupContactDetail(
    contentResolver: ContentResolver,
    contactId: String?,
    trimBlankInPhone: Boolean,
  ): ContactDetail? {
    if (contactId == null) return null

    // A contact with several numbers gives several rows, and only the first one in the provider's
    // default order is used.
    val phoneCursor = ContactsMonitor.query(
      contentResolver,
      ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
      "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID}=?", arrayOf(contactId), null
    )

    phoneCursor?.use {
      if (it.moveToNext()) {
        val phoneColumnIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        // A missing column gives an empty string rather than failing the lookup.
        val phone = if (phoneColumnIndex >= 0) {
          var tmpPhone: String = it.getString(phoneColumnIndex)
          if (trimBlankInPhone) {
            tmpPhone = removeSpaces(tmpPhone)
          }
          tmpPhone
        } else ""

        val nameColumnIndex =
          it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val nickname: String = if (nameColumnIndex >= 0) it.getString(nameColumnIndex) else ""

        return ContactDetail(phone, nickname)
      }
    }
    // Contacts with no phone rows end here, so the callback receives null for them.
    return null
  }

}

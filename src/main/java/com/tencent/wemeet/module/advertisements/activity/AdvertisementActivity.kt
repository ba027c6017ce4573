package com.tencent.wemeet.module.advertisements.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity

/**
 * 广告Activity
 */
class AdvertisementActivity : GestureBrowserActivity()

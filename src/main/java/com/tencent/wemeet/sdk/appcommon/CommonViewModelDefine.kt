package com.tencent.wemeet.sdk.appcommon

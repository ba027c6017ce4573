// Stand-in for the push service SDK: a pass-through message.
package com.tencent.android.tpush;

public class XGPushTextMessage extends XGPushMessageBase {
}

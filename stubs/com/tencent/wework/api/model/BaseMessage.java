// Stand-in for the workplace app's SDK: a message, packed into a Bundle by class name.
package com.tencent.wework.api.model;

import android.os.Bundle;

public abstract class BaseMessage {
    protected String sKey = "";

    public abstract int getType();

    public boolean checkArgs() { return true; }

    public void toBundle(Bundle bundle) {}

    public void fromBundle(Bundle bundle) {}

    public static Bundle pack(BaseMessage msg) {
        if (msg == null) return null;
        Bundle bundle = new Bundle();
        bundle.putString("_wwobject_class", msg.getClass().getName());
        msg.toBundle(bundle);
        return bundle;
    }

    public static BaseMessage parse(Bundle bundle) {
        if (bundle == null) return null;
        try {
            BaseMessage msg = (BaseMessage) Class.forName(bundle.getString("_wwobject_class")).getDeclaredConstructor().newInstance();
            msg.fromBundle(bundle);
            return msg;
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Builds a session-environment event. Its encoding writes a fixed "ut" flag, the session
 * configuration object when one was given, and an "ncts" flag when the config util reports it
 * enabled. It then appends the environment fields from a SessionInfoEncoder created with the same
 * timestamp.
 */
package com.tencent.android.tpush.stat.event;

import android.content.Context;

import com.tencent.android.tpush.stat.common.SessionInfoEncoder;
import com.tencent.android.tpush.stat.common.StatConfigUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEnvEvent
  extends Event
{
  private SessionInfoEncoder envInfoEncoder;
  private JSONObject sessionConfig = null;
  
  public SessionEnvEvent(Context context, int paramInt, JSONObject paramJSONObject, long paramLong)
  {
    super(context, paramInt, paramLong);
    this.envInfoEncoder = new SessionInfoEncoder(context, paramLong);
    this.sessionConfig = paramJSONObject;
  }
  
  @Override
  public EventType getType()
  {
    return EventType.SESSION_ENV;
  }
  
  @Override
  public boolean onEncode(JSONObject paramJSONObject)
    throws JSONException
  {
    paramJSONObject.put("ut", 1);
    if (this.sessionConfig != null) {
      paramJSONObject.put("cfg", this.sessionConfig);
    }
    if (StatConfigUtil.isNctsEnabled(this.context))
    {
      paramJSONObject.put("ncts", 1);
    }
    this.envInfoEncoder.encode(paramJSONObject, null);
    // Returns true unconditionally and does not defer to any parent onEncode.
    return true;
  }
}

/*
 * Builds a background-type statistics event that carries a running count of background events. The
 * count lives in a static field and is saved under "back_ev_index" after every construction, so it
 * carries on across process restarts. Encoding adds the count and a fixed "ft" flag before handing
 * off to the parent encoder.
 */
package com.tencent.android.tpush.stat.event;

import android.content.Context;

import com.tencent.android.tpush.stat.common.StatPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundEvent extends StatEvent
{
    private static int backgroundIndex = 0;
    
    public BackgroundEvent(Context context, int eventId, double value, long timestamp)
    {
        super(context, (String)null, (String)null, eventId, value, timestamp);
        
        // The saved value is read only while the in-memory counter is still zero, which is on the
        // first event in this process.
        if (backgroundIndex == 0)
        {
        	backgroundIndex = StatPreferences.getInt(context, "back_ev_index", 0);
            
        	// Restart the persisted counter before it gets close to the int limit
        	if (backgroundIndex > 2147383647)
        	{
        		backgroundIndex = 0;
            }
        }
        
        ++backgroundIndex;
        
        StatPreferences.putInt(context, "back_ev_index", backgroundIndex);
    }
    
    @Override
    public EventType getType()
    {
        return EventType.BACKGROUND;
    }
    
    @Override
    public boolean onEncode(JSONObject json) throws JSONException
    {
        // Writes the counter as it stands after the latest construction, which is not necessarily
        // its value when this instance was built.
        json.put("bc", backgroundIndex);
        json.put("ft", 1);
        return super.onEncode(json);
    }
}

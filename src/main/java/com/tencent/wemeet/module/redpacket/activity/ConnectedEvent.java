/*
 * Declares two Bundle hooks: implementers write state into outState and read it back from
 * savedInstanceState.
 */
package com.tencent.wemeet.module.redpacket.activity;

import android.os.Bundle;

public interface ConnectedEvent {

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);
}

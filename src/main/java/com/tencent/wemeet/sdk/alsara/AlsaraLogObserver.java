/*
 * Declares a final class that implements IObservableLog and adds no members of its own.
 */
package com.tencent.wemeet.sdk.alsara;

import com.ola.qsea.log.IObservableLog;

public final class AlsaraLogObserver implements IObservableLog {
}

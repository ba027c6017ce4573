// Stand-in for the device-id SDK (qsea; no id is issued here: results are empty): a log observer type.
package com.ola.qsea.log;

public interface IObservableLog {
}

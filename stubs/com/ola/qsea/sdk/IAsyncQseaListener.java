// Stand-in for the device-id SDK (qsea; no id is issued here: results are empty): an async result listener type.
package com.ola.qsea.sdk;

public interface IAsyncQseaListener {
}

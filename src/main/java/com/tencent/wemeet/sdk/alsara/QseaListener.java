/*
 * Implements IAsyncQseaListener and keeps the QseaQueryJni passed to its constructor in a public
 * final field, adding no methods.
 */
package com.tencent.wemeet.sdk.alsara;

import com.ola.qsea.sdk.IAsyncQseaListener;

public final class QseaListener implements IAsyncQseaListener {
    public final QseaQuery.QseaQueryJni qseaQueryJni;

    public QseaListener(QseaQuery.QseaQueryJni qseaQueryJni) {
        this.qseaQueryJni = qseaQueryJni;
    }
}

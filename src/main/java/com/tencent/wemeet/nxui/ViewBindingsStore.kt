package com.tencent.wemeet.nxui

/** The per-view store the stateless bindings cache their state in is the view's NXContext. */
typealias ViewBindingsStore = NXContext

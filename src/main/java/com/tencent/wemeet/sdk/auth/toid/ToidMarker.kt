/*
 * Empty marker interface that declares no members for implementers to supply.
 */
package com.tencent.wemeet.sdk.auth.toid

interface ToidMarker

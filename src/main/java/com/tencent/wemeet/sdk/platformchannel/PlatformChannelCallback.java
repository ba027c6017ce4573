package com.tencent.wemeet.sdk.platformchannel;

/**
 * Empty base type with no members of its own.
 */
public abstract class PlatformChannelCallback {}

/*
 * Abstract class with no members, so it only serves as a common supertype.
 */
package com.tencent.wemeet.module.video.view;

public abstract class BaseVideoView2 {
}

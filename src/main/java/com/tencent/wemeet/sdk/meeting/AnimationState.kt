/*
 * Holds the AnimationInfo given at construction and exposes it read-only.
 */
package com.tencent.wemeet.sdk.meeting

class AnimationState(data: AnimationInfo) {
  private var animationInfo = data

  fun getAnimationInfo(): AnimationInfo {
    return this.animationInfo
  }
}

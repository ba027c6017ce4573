/*
 * Groups the values that describe one particle state: position, velocity and acceleration vectors,
 * start and end colors, and start/end floats for size, alpha and speed, plus lifetime, rotation,
 * angular velocity, gravity and drag. copyFrom overwrites all of them from another state.
 */
package com.tencent.ttpic.particle;

/**
 * 粒子状态（共用属性）
 */
public class ParticleState {
    /**
     * Created eagerly so that copyFrom can call set on them directly; a null here would make
     * copyFrom throw.
     */
    public ParticleVector position = new ParticleVector();
    public ParticleVector velocity = new ParticleVector();
    public ParticleVector acceleration = new ParticleVector();
    // 起始颜色值
    public ParticleColor startColor = new ParticleColor();
    // 终止颜色值
    public ParticleColor endColor = new ParticleColor();

    // 生命周期
    public float lifeTime;
    // 起始尺寸
    public float startSize;
    // 终止尺寸
    public float endSize;
    // 起始透明度
    public float startAlpha;
    // 终止透明度
    public float endAlpha;
    // 起始速度
    public float startSpeed;
    // 终止速度
    public float endSpeed;
    // 旋转角度
    public float rotation;
    // 角速度
    public float angularVelocity;
    // 重力
    public float gravity;
    // 阻力
    public float drag;

    /**
     * 从其他状态拷贝所有值
     *
     * @param state the state
     */
    public void copyFrom(ParticleState state) {
        // A null argument throws NullPointerException here, before any field changes. The object
        // fields are filled through set, so they keep referring to this state's own instances
        // rather than taking the source's.
        position.set(state.position);
        velocity.set(state.velocity);
        acceleration.set(state.acceleration);
        startColor.set(state.startColor);
        endColor.set(state.endColor);
        lifeTime = state.lifeTime;
        startSize = state.startSize;
        endSize = state.endSize;
        startAlpha = state.startAlpha;
        endAlpha = state.endAlpha;
        startSpeed = state.startSpeed;
        endSpeed = state.endSpeed;
        rotation = state.rotation;
        angularVelocity = state.angularVelocity;
        gravity = state.gravity;
        drag = state.drag;
    }
}

/*
 * Holds compile-time constants for a move animation: four distinct int ids, named Prop_ or
 * Action_, and 13 String keys in the StartAnimation group. Each key's value is its Java name with
 * "Prop_" dropped and the module and group segments joined. Java copies static final primitives
 * and strings into the classes that read them. A changed value therefore reaches those classes
 * only after they are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.move_animation;

public class WRViewModel {
    /**
     * The four int values in this class all differ, so comparing by value picks out exactly one
     * constant.
     */
    public static final int Prop_MoveAnimation_kMapStartAnimation = 410617;
    /**
     * Example of the key rule: Prop_MoveAnimation_StartAnimationFields_kIntegerStartRectX loses
     * "Prop_" and the underscore after MoveAnimation. That gives
     * MoveAnimationStartAnimationFields_kIntegerStartRectX, and every key down to kMapEndRect
     * follows the same pattern.
     */
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerStartRectX = "MoveAnimationStartAnimationFields_kIntegerStartRectX";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerStartRectY = "MoveAnimationStartAnimationFields_kIntegerStartRectY";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerStartRectWidth = "MoveAnimationStartAnimationFields_kIntegerStartRectWidth";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerStartRectHeight = "MoveAnimationStartAnimationFields_kIntegerStartRectHeight";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerEndRectX = "MoveAnimationStartAnimationFields_kIntegerEndRectX";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerEndRectY = "MoveAnimationStartAnimationFields_kIntegerEndRectY";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerEndRectWidth = "MoveAnimationStartAnimationFields_kIntegerEndRectWidth";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerEndRectHeight = "MoveAnimationStartAnimationFields_kIntegerEndRectHeight";
    public static final String Prop_MoveAnimation_StartAnimationFields_kStringBgColor = "MoveAnimationStartAnimationFields_kStringBgColor";
    public static final String Prop_MoveAnimation_StartAnimationFields_kIntegerCornerRadius = "MoveAnimationStartAnimationFields_kIntegerCornerRadius";
    public static final String Prop_MoveAnimation_StartAnimationFields_kBooleanTopMost = "MoveAnimationStartAnimationFields_kBooleanTopMost";
    public static final String Prop_MoveAnimation_StartAnimationFields_kMapStartRect = "MoveAnimationStartAnimationFields_kMapStartRect";
    public static final String Prop_MoveAnimation_StartAnimationFields_kMapEndRect = "MoveAnimationStartAnimationFields_kMapEndRect";
    public static final int Action_MoveAnimation_kAnimationCompleted = 372105;
    public static final int Action_MoveAnimation_kInitParam = 688605;
    public static final int Prop_MoveAnimation_kDestoryAnimation = 948599;
}

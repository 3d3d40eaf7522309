// Stand-in for Minecraft's action result (ActionResult, class_1269): how an interaction ended.
package net.minecraft;

public enum class_1269 {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}

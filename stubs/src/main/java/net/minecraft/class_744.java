// Stand-in for the movement input (Input, class_744): jump and forward state.
package net.minecraft;

public class class_744 {
    public boolean field_3904;
    public float field_3905;
}

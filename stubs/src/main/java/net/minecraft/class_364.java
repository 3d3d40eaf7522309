// Stand-in for a GUI element (Element, class_364): a marker for screen children.
package net.minecraft;

public interface class_364 {
}

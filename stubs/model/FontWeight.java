// Stands in for DivKit's DivFontWeight.
package model;

public enum FontWeight {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD
}

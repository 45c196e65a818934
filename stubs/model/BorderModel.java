// Stands in for DivKit's DivBorder.
package model;

public class BorderModel {
}

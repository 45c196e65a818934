// Stands in for DivKit's Div: one element of a server-driven layout tree.
package model;

public class Element {
}

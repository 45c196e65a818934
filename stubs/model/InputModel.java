// Stands in for DivKit's DivInput model.
package model;

public class InputModel {
}

// Stands in for DivKit's DivImage model (also named model.ImageModel in the bundled code): its
// filters and tint.
package model;

import java.util.List;

import expression.Expression;

public class DivImage {
    public List<?> filters;
    public Expression<Integer> tintColor;
    public Expression<BlendMode> tintMode;
}

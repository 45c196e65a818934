// Stands in for DivKit's DivHolderView clipping switch: whether the view clips its children.
package widgets;

public interface ClippableLayout {
    void setNeedClipping(boolean needClipping);
}

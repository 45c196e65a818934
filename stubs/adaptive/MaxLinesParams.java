// Stands in for DivKit's AdaptiveMaxLines.Params: show maxLines, unless at most minHiddenLines
// more would be hidden, in which case all lines show.
package adaptive;

public final class MaxLinesParams {
    public final int maxLines;
    public final int minHiddenLines;

    public MaxLinesParams(int maxLines, int minHiddenLines) {
        this.maxLines = maxLines;
        this.minHiddenLines = minHiddenLines;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MaxLinesParams && maxLines == ((MaxLinesParams) other).maxLines
                && minHiddenLines == ((MaxLinesParams) other).minHiddenLines;
    }

    @Override
    public int hashCode() {
        return maxLines * 31 + minHiddenLines;
    }
}

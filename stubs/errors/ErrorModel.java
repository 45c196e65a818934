// Stands in for DivKit's ErrorModel: what the error overlay shows.
package errors;

public class ErrorModel {
    public final boolean showDetails;
    public final int errorCount;
    public final int warningCount;
    public final String errorDetails;
    public final String warningDetails;

    public ErrorModel(boolean showDetails, int errorCount, int warningCount, String errorDetails, String warningDetails) {
        this.showDetails = showDetails;
        this.errorCount = errorCount;
        this.warningCount = warningCount;
        this.errorDetails = errorDetails;
        this.warningDetails = warningDetails;
    }

    /** The badge text: the error count, else the warning count, else empty (no badge). */
    public String counterText() {
        if (errorCount > 0) {
            return String.valueOf(errorCount);
        }
        return warningCount > 0 ? String.valueOf(warningCount) : "";
    }
}

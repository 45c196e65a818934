// Stands in for OMID's tree-walker callback: visits one view with the processor for it.
package visitor;

import android.view.View;

import org.json.JSONObject;

import viewstate.ViewRecord;

public interface ViewVisitor {
    void visit(View view, ViewRecord processor, JSONObject state, boolean deep);
}

/*
 * Inflates the link dialog's layout and keeps its message text and open button for the caller to
 * fill in and wire up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import po.abia.libs.master.skins.R;

/** View binding of the dialog that offers to open a link (open_dialog). */
public final class OpenDialogBinding {
    public final View root;
    public final TextView text;
    public final Button openBtn;

    private OpenDialogBinding(View root) {
        this.root = root;
        text = root.findViewById(R.id.text);
        openBtn = root.findViewById(R.id.openBtn);
    }

    /**
     * When attachToParent is true, inflate returns the parent rather than the layout's own root.
     * root is then the parent, and the two lookups search the whole parent.
     */
    public static OpenDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OpenDialogBinding(inflater.inflate(R.layout.open_dialog, parent, attachToParent));
    }
}

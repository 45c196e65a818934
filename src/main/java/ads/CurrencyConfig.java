/*
 * Loads the server's currency id list from stored preferences when given a context, keeping the
 * parsed ids and whether the currencies are self-managed, while selectedCurrency starts at -1.
 */
package ads;

import android.content.Context;

import app.core.TapjoyLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;

public final class CurrencyConfig {
    public ArrayList currencyIds;
    public Context mContext;
    public boolean selfManaged;
    public int selectedCurrency;

    public CurrencyConfig(Context context) {
        this.selectedCurrency = -1;
        this.selfManaged = false;
        this.currencyIds = new ArrayList();
        // mContext is always null in a new instance, so this only copies a non-null context.
        if(context != null && this.mContext == null) {
            this.mContext = context;
        }

        if(this.mContext != null) {
            // The instance is discarded; only the static preferences field is read afterwards.
            new PreferenceStore(this.mContext);
            if(PreferenceStore.preferences.contains("server_currency_ids")) {
                String json = PreferenceStore.preferences.getString("server_currency_ids", "[]");
                ArrayList ids = new ArrayList();
                try {
                    JSONArray array = new JSONArray(json);
                    int index = 0;
                    while(index < array.length()) {
                        JSONObject entry = array.getJSONObject(index);
                        String currencyId = entry.optString("currency_id");
                        // Overwritten for each entry, so the last parsed entry decides
                        // selfManaged.
                        this.selfManaged = entry.optString("currency_type").equals("self_managed");
                        ids.add(currencyId);
                        ++index;
                    }
                }
                catch(JSONException e) {
                    // On a parse error, the ids parsed before it are still kept.
                    TapjoyLog.logError("CurrencyParams", "Failed to parse currency id list");
                }

                // An empty or unparsable array leaves the empty list set at the start.
                if(!ids.isEmpty()) {
                    this.currencyIds = ids;
                }
            }
        }
    }
}

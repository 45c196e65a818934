package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import n6.n_2;
import n6.q_2;

import u6.b_2;

public abstract class FavoritesStore {

    public static List favorites = new ArrayList();

    /**
     * Both branches write a string under the same key. A null list is still serialized, without a
     * class. An IOException from the writer is rethrown unchecked as q_2.
     */
    public static void saveFavorites(FragmentActivity activity) {
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        n_2 serializer = new n_2();
        List current = favorites;
        String outputString;
        if (current == null) {
            StringWriter writer = new StringWriter();
            try {
                serializer.g(serializer.e(writer));
            } catch (IOException e) {
                throw new q_2(e);
            }
            outputString = writer.toString();
        } else {
            // The list's runtime class is passed, so serialization follows the actual list type.
            Class listClass = current.getClass();
            StringWriter writer = new StringWriter();
            try {
                b_2 streamWriter = serializer.e(writer);
                serializer.f(current, listClass, streamWriter);
            } catch (IOException e) {
                throw new q_2(e);
            }
            outputString = writer.toString();
        }
        // apply() replaces any earlier value under this key.
        editor.putString("rbxfavs", outputString);
        editor.apply();
    }

}

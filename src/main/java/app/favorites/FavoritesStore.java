package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import com.wellelin.medivi.remote.data.RbxPost;

import favorites.Favorites;

public abstract class FavoritesStore {

    public static List favorites = new ArrayList();

    /**
     * Both branches write a string under the same key. A null list is still serialized, without a
     * class. An IOException from the writer is rethrown unchecked as JsonIOException.
     */
    public static void saveFavorites(FragmentActivity activity) {
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        Gson serializer = new Gson();
        List current = favorites;
        String outputString;
        if (current == null) {
            StringWriter writer = new StringWriter();
            try {
                serializer.toJson(JsonNull.INSTANCE, serializer.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            outputString = writer.toString();
        } else {
            // The list's runtime class is passed, so serialization follows the actual list type.
            Class listClass = current.getClass();
            StringWriter writer = new StringWriter();
            try {
                JsonWriter streamWriter = serializer.newJsonWriter(writer);
                serializer.toJson(current, listClass, streamWriter);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            outputString = writer.toString();
        }
        // apply() replaces any earlier value under this key.
        editor.putString("rbxfavs", outputString);
        editor.apply();
    }

    /**
     * Reads back the list that saveFavorites wrote, and the ids of its posts; with nothing saved
     * (or "null" saved) the list is empty.
     */
    public static void loadFavorites(FragmentActivity activity) {
        String saved = activity.getPreferences(Context.MODE_PRIVATE).getString("rbxfavs", null);
        List<RbxPost> posts = saved == null ? null : new Gson().fromJson(saved, new TypeToken<ArrayList<RbxPost>>() { }.getType());
        favorites = posts == null ? new ArrayList() : posts;
        Favorites.ids.clear();
        for (RbxPost post : (List<RbxPost>) favorites) {
            Favorites.ids.add(post.getId());
        }
    }
}

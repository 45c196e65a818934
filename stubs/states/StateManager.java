// Stands in for DivKit's DivStateManager: per card tag, the state chosen at each nested state
// path. Temporary changes are not saved, so they do not outlive the card's current binding.
package states;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuples.Tuple2;

public final class StateManager {
    /** Card tag -> (path to the last state, "top/div/state/.../div" -> that state's id). */
    public final Map<String, Map<String, String>> current = new HashMap<>();
    public final Map<String, Map<String, String>> saved = new HashMap<>();

    public void updateState(String tag, StatePath path, boolean temporary) {
        StringBuilder key = new StringBuilder().append(path.topLevelStateId);
        String stateId = key.toString();
        List states = path.states;
        for (int i = 0; i < states.size(); i++) {
            Tuple2 pair = (Tuple2) states.get(i);
            if (i > 0) {
                key.append('/').append(stateId);
            }
            key.append('/').append(pair.first);
            stateId = (String) pair.second;
        }
        current.computeIfAbsent(tag, t -> new LinkedHashMap<>()).put(key.toString(), stateId);
        if (!temporary) {
            saved.computeIfAbsent(tag, t -> new LinkedHashMap<>()).put(key.toString(), stateId);
        }
    }
}

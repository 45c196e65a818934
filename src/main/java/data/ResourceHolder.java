package data;

import androidx.lifecycle.MutableLiveData;

/** Holds the latest post-list result; the list screen observes it. */
public final class ResourceHolder {
    public static final MutableLiveData<Resource> liveData = new MutableLiveData<>();

    private ResourceHolder() {
    }
}

/*
 * Receives the clicked row's post as an untyped argument and casts it to RbxPost, so any other
 * type throws ClassCastException. It then gives InterstitialAds a DeferredTask built from the
 * fragment and that post, and that task does the actual opening.
 */
package callbacks;

import ads.interstitial.InterstitialAds;

import app.navigation.DeferredTask;

import com.wellelin.medivi.fragments.library.LibraryFragment;
import com.wellelin.medivi.remote.data.RbxPost;

import functions.BooleanCallback;

import kotlin.Unit;

/** The list's row click: opens the post, every second time after an interstitial. */
public final class ItemClickCallback implements BooleanCallback {
    public final LibraryFragment fragment;

    public ItemClickCallback(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object post) {
        InterstitialAds.showAlternating(fragment.requireActivity(), new DeferredTask(fragment, (RbxPost) post));
        return Unit.INSTANCE;
    }
}

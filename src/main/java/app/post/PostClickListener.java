/*
 * Click handler for the post screen that picks an action by the position given at construction.
 * Position 0 goes back; any other position shows an alternating interstitial ad with a
 * PostProvider built from the fragment and an index of 0, 1 or 2.
 */
package app.post;

import android.view.View;

import com.wellelin.medivi.fragments.post.RbxPostFragment;

import ads.interstitial.InterstitialAds;

public final class PostClickListener implements View.OnClickListener {
	
	public final RbxPostFragment fragment;
	public final int position;
	
	public PostClickListener(RbxPostFragment fragment, int position) {
		this.position = position;
		this.fragment = fragment;
	}
	
	@Override public final void onClick(View v) {
		switch(position) {
			case 0:{
				fragment.requireActivity().onBackPressed();
				break;
			}
			case 1:{
				InterstitialAds.showAlternating(fragment.requireActivity(), new PostProvider(fragment, 0));
				break;
			}
			case 2:{
				InterstitialAds.showAlternating(fragment.requireActivity(), new PostProvider(fragment, 1));
				break;
			}
			// Position 3 or more, and any negative position, lands here and uses index 2.
			default:{
				InterstitialAds.showAlternating(fragment.requireActivity(), new PostProvider(fragment, 2));
				break;
			}
		}
	}
}

package app.post;

import android.app.AlertDialog;

import app.databinding.RatingDialogBinding;
import app.favorites.FavoritesStore;

import com.wellelin.medivi.fragments.post.RbxPostFragment;
import com.wellelin.medivi.remote.data.RbxPost;

import favorites.Favorites;

import functions.Action;

import kotlin.Unit;

import po.abia.libs.master.skins.R;

/**
 * The post screen's actions, by kind: 0 turns the post's favourite mark over, 1 offers the
 * creator's page, 2 offers the post's page (and asks for a rating while the app has none), 3 gives
 * the screen's post from its arguments.
 */
public final class PostProvider implements Action {
	public final RbxPostFragment fragment;
	public final int kind;

	public PostProvider(RbxPostFragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				RbxPost post = fragment.getPost();
				post.setFavorite(!post.getFavorite());
				// The stored copy may differ in its rating, so it is found by id.
				FavoritesStore.favorites.removeIf(item -> ((RbxPost) item).getId() == post.getId());
				if (post.getFavorite()) {
					FavoritesStore.favorites.add(post);
					Favorites.ids.add(post.getId());
				} else {
					Favorites.ids.remove(post.getId());
				}
				FavoritesStore.saveFavorites(fragment.requireActivity());
				fragment.updateFavoriteIcon();
				break;
			}
			case 1:
				RbxPostFragment.showOpenDialog(fragment, fragment.getString(R.string.open_creator), fragment.getPost().getCreator_url());
				break;
			case 2:
				RbxPostFragment.showOpenDialog(fragment, fragment.getString(R.string.open_post), fragment.getPost().getUrl());
				// The rating prompt comes on top until the user has rated once.
				if (RatingDialogListener.askForRating) {
					RatingDialogBinding binding = RatingDialogBinding.inflate(fragment.getLayoutInflater());
					AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(binding.root).create();
					binding.rateBtn.setOnClickListener(new RatingDialogListener(binding, dialog, fragment));
					dialog.show();
				}
				break;
			default:
				return fragment.getViewModel().post;
		}
		return Unit.INSTANCE;
	}
}

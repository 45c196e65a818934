/*
 * Holds the single post argument for the post screen and rebuilds it from a navigation Bundle.
 * Equality, hash and string form depend only on that post.
 */
package app.post;

import android.os.Bundle;
import android.os.Parcelable;

import com.wellelin.medivi.remote.data.RbxPost;

import app.bindings.NavigationArgs;

import java.io.Serializable;

import util.Preconditions;

public final class PostFragmentArgs implements NavigationArgs {
	public final RbxPost post;
	
	public PostFragmentArgs(RbxPost post) {
		this.post = post;
	}
	public static final PostFragmentArgs fromBundle(Bundle bundle) {
		Preconditions.checkParameter(bundle, "bundle");
		// The class loader is set before reading so the Bundle can unmarshal the post's own class.
		bundle.setClassLoader(PostFragmentArgs.class.getClassLoader());
		RbxPost post;
		if (bundle.containsKey("post")) {
			// Checked only when the key is present: reading fails if RbxPost is neither Parcelable
			// nor Serializable.
			if (!Parcelable.class.isAssignableFrom(RbxPost.class) && !Serializable.class.isAssignableFrom(RbxPost.class)) {
				throw new UnsupportedOperationException(RbxPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			post = (RbxPost) bundle.get("post");
		} else {
			// A missing key is always an error because no default value exists.
			throw new IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue");
		}
		return new PostFragmentArgs(post);
	}
	@Override public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o instanceof PostFragmentArgs) {
			PostFragmentArgs that = (PostFragmentArgs)o;
			if (!Preconditions.areEqual(post, that.post)) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	@Override public final int hashCode() {
		RbxPost post = this.post;
		// A null post hashes to 0.
		int hash = post == null ? 0 : post.hashCode();
		return hash;
	}
	@Override public final String toString() {
		return "RbxPostFragmentArgs(post=" + post + ")";
	}
}

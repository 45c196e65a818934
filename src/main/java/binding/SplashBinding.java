/*
 * Inflates the splash layout with no parent and keeps only its root, which SplashFragment returns
 * from onCreateView for the host to attach.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import po.abia.libs.master.skins.R;

/** View binding of the splash screen (fragment_splash). */
public final class SplashBinding {
    public final View root;

    private SplashBinding(View root) {
        this.root = root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return new SplashBinding(inflater.inflate(R.layout.fragment_splash, null, false));
    }
}

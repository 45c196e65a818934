/*
 * A suspend lambda that queues one JSON request for the check URL on the app's shared request
 * queue and then finishes without suspending. create makes a fresh copy bound to the same fragment
 * for each start, and invoke builds that copy and runs its body. One SplashCheckCallback instance
 * serves as both the response listener and the error listener, so every outcome of the request is
 * handled there, after this body has already returned.
 */
package app.splash;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellelin.medivi.app.MyApp;
import com.wellelin.medivi.fragments.splash.SplashFragment;

import functions.TwoArgFunction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import po.abia.libs.master.skins.R;

import util.Preconditions;

/**
 * The splash job: requests the check JSON from the server; SplashCheckCallback handles both the
 * result and a failed request.
 */
public final class SplashJobCoroutine
        extends SuspendLambda
        implements TwoArgFunction {
    public final SplashFragment fragment;

    public SplashJobCoroutine(SplashFragment fragment, Continuation continuation) {
        // The 2 is the lambda's arity: a coroutine scope and a continuation, matching invoke's two
        // arguments.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is not kept; only the fragment carries over to the copy.
        return new SplashJobCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SplashJobCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preconditions.throwOnFailure(obj);
        SplashCheckCallback callback = new SplashCheckCallback(this.fragment);
        // A null request body makes this a GET, and nothing is awaited, so the body returns Unit
        // before any reply arrives.
        MyApp.INSTANCE.getRequestQueue().add(new JsonObjectRequest(
                this.fragment.getString(R.string.check_url), null, (Response.Listener) callback, callback));
        return Unit.INSTANCE;
    }
}

/*
 * Acts as the body of a two-argument suspend lambda that restarts the fragment's splash job. It
 * cancels any Job stored on the fragment, then launches a new SplashJobCoroutine in the lifecycle
 * scope of the fragment's view. It stores the new Job back in fragment.job, so at most one such
 * job is tracked at a time. The body never suspends and returns Unit.
 */
package app.splash;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.TwoArgFunction;

import com.wellelin.medivi.fragments.splash.SplashFragment;

import kotlin.Unit;

import util.Preconditions;

public final class SplashViewCoroutine
        extends SuspendLambda
        implements TwoArgFunction {
    public final SplashFragment fragment;

    public SplashViewCoroutine( SplashFragment fragment, Continuation continuation) {
        // Arity 2 matches invoke's (scope, continuation) arguments.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj,  Continuation continuation) {
        return new SplashViewCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit as input.
        return ((SplashViewCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        Preconditions.throwOnFailure(obj);
        Job job = fragment.job;
        if (job != null) {
            job.cancel(null);
        }
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Preconditions.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Tying the job to the view lifecycle scope lets it be cancelled when the fragment's view
        // lifecycle is destroyed, not just the fragment.
        fragment.job = Preconditions.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, new SplashJobCoroutine(fragment, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}

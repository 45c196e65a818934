package view.refcount;

import android.view.View;

import util.Preconditions;

/** Counts the holders of a view and invalidates it when the first one arrives or the last one leaves. */
public final class ViewRefCounter implements RefCounter
{
	public int count;

	@Override
	public final void acquire(View view)
	{
		Preconditions.checkNotNullParameter(view, "view");

		// Only the step from zero to one holder invalidates the view; further acquires just raise
		// the count.
		if (++count == 1)
		{
			view.invalidate();
		}
	}

	@Override
	public final boolean isHeld()
	{
		return count != 0;
	}

	@Override
	public final void release(View view)
	{
		Preconditions.checkNotNullParameter(view, "view");

		// A release at zero is ignored so the count never goes negative; only the last release
		// invalidates.
		if (count > 0 && --count == 0)
		{
			view.invalidate();
		}
	}
}

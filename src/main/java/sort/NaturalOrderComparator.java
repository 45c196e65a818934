/*
 * Singleton comparator that orders Comparable values by their own compareTo and rejects null
 * arguments; reversed() returns the ReverseOrderComparator singleton, which swaps the arguments.
 */
package sort;

import java.util.Comparator;

import util.Preconditions;

public final class NaturalOrderComparator implements Comparator<Comparable>
{
	public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

	@Override
	public Comparator<Comparable> reversed()
	{
		return ReverseOrderComparator.INSTANCE;
	}

	@Override
	public final int compare(Comparable a, Comparable b)
	{
		Preconditions.checkNotNullParameter(a, "a");
		Preconditions.checkNotNullParameter(b, "b");

		//noinspection unchecked
		return a.compareTo(b);
	}
}

/*
 * Singleton comparator for descending order that calls b.compareTo(a) and rejects null arguments;
 * reversed() returns the NaturalOrderComparator singleton.
 */
package sort;

import java.util.Comparator;

import util.Preconditions;

public final class ReverseOrderComparator implements Comparator<Comparable>
{
	public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

	@Override
	public Comparator<Comparable> reversed()
	{
		return NaturalOrderComparator.INSTANCE;
	}

	@Override
	public final int compare(Comparable a, Comparable b)
	{
		Preconditions.checkNotNullParameter(a, "a");
		Preconditions.checkNotNullParameter(b, "b");

		//noinspection unchecked
		return b.compareTo(a);
	}
}

/*
 * A Supplier whose get() result depends on a kind code fixed in the private constructor. The five
 * shared instances use kinds 0, 1, 3, 4 and 5. Each call returns a new fragment, a new ArrayList,
 * an empty immutable list, the result of ObjectFactoryB.create(), or an empty immutable set.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class FactoryProvider implements Supplier
{
	public static final FactoryProvider defaultFactory = new FactoryProvider(5);
	public static final FactoryProvider objectFactory = new FactoryProvider(4);
	public static final FactoryProvider sharedFactory = new FactoryProvider(3);
	public static final FactoryProvider listFactory = new FactoryProvider(1);
	public static final FactoryProvider dialogFactory = new FactoryProvider(0);

	private FactoryProvider(int kind)
	{
		this.kind = kind;
	}

	private final int kind;

	@Override
	public Object get()
	{
		switch (kind)
		{
			case 0: return new ConfirmDialogFragment();
			case 1: return new ArrayList<>();
			case 2: throw null;
			case 3: return ImmutableList.of();
			case 4: return ObjectFactoryB.create();
			// Reached by defaultFactory (kind 5).
			default: return ImmutableSet.of();
		}
	}
}

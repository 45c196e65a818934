/*
 * Discovers androidx.startup Initializer classes listed in a metadata Bundle and runs each one
 * once, dependencies first. getInstance lazily creates a single process-wide instance with
 * double-checked locking. discoverAndInitialize keeps the metadata keys whose value equals the
 * androidx_startup string and that name Initializer classes, then calls initializeComponent for
 * each. initializeComponent recurses depth-first through dependencies(), caches each result in
 * initializedComponents, and tracks in-progress classes in a shared set to detect cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import po.abia.libs.master.skins.R;

public final class AppInitializer
{
	public static final Object lock = new Object();

	/**
	 * Volatile so that the unsynchronized first check in getInstance sees a fully constructed
	 * instance.
	 */
	public static volatile AppInitializer instance;

	public final Context appContext;
	public final HashSet discoveredInitializers;
	public final HashMap initializedComponents;

	public static AppInitializer getInstance(Context context)
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				if (instance == null)
				{
					instance = new AppInitializer(context);
				}
			}
		}

		return instance;
	}

	public AppInitializer(Context context)
	{
		// Keeps the application context, so the singleton does not retain whatever shorter-lived
		// context was passed in.
		this.appContext = context.getApplicationContext();
		this.discoveredInitializers = new HashSet();
		this.initializedComponents = new HashMap();
	}

	public final void discoverAndInitialize(Bundle metadata)
	{
		String providerValue = appContext.getString(R.string.androidx_startup);

		if (metadata != null)
		{
			try
			{
				// Starts empty and serves as the in-progress set shared by every top-level
				// initialization in this pass.
				HashSet keys = new HashSet();
				Iterator i = metadata.keySet().iterator();

				while (i.hasNext())
				{
					String key = (String)i.next();
					String value = metadata.getString(key, null);

					if (providerValue.equals(value))
					{
						// A key that names no loadable class throws ClassNotFoundException, which
						// is rethrown as StartupException.
						Class clazz = Class.forName(key);

						if (Initializer.class.isAssignableFrom(clazz))
						{
							this.discoveredInitializers.add(clazz);
						}
					}
				}

				Iterator j = this.discoveredInitializers.iterator();

				while (j.hasNext())
				{
					Class initializer = (Class)j.next();

					this.initializeComponent(initializer, keys);
				}
			}
			catch (ClassNotFoundException exception)
			{
				throw new StartupException(exception);
			}
		}
	}

	public final Object initializeComponent(Class component, HashSet done)
	{
		Object result;

		try
		{
			if (androidx.tracing.Trace.isEnabled())
			{
				Trace.beginSection(component.getSimpleName());
			}

			String e;

			// Example: if A depends on B and B depends on A, A and B are both in done when B
			// reaches A, so this throws; the outer catch then wraps it.
			if (done.contains(component))
			{
				e = String.format("Cannot initialize %s. Cycle detected.", new Object[]{component.getName()});

				throw new IllegalStateException(e);
			}
			else if (!initializedComponents.containsKey(component))
			{
				done.add(component);

				try
				{
					Initializer instance = (Initializer)component.getDeclaredConstructor().newInstance();
					List dependencies = instance.dependencies();

					if (!dependencies.isEmpty())
					{
						Iterator i = dependencies.iterator();

						while (i.hasNext())
						{
							Class dependency = (Class)i.next();

							if (!initializedComponents.containsKey(dependency))
							{
								this.initializeComponent(dependency, done);
							}
						}
					}

					result = instance.create(appContext);

					// Removed once created, so a component reached again through another branch (a
					// diamond) is not taken for a cycle and is served from initializedComponents
					// instead.
					done.remove(component);
					initializedComponents.put(component, result);
				}
				catch (Throwable exception)
				{
					// Any failure, including a cycle found deeper in the dependencies, is rethrown
					// wrapped in StartupException.
					throw new StartupException(exception);
				}
			}
			else
			{
				result = initializedComponents.get(component);
			}
		}
		finally
		{
			Trace.endSection();
		}

		return result;
	}
}

/*
 * Bundles a name-to-variable map, a callback run with a name before lookups, and a collection. It
 * can attach one observer to every variable in the map.
 */
package app.variables;

import functions.BooleanCallback;

import app.variables.Variable;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import util.Preconditions;

public final class VariableSnapshot {
	public final Map variables;
	public final BooleanCallback function;
	public final Collection collection;
	
	public VariableSnapshot(Map variables, BooleanCallback propagateCurrentValue, AbstractCollection collection) {
		super();
		this.variables = variables;
		this.function = propagateCurrentValue;
		this.collection = collection;
	}
	public void addObserverToAll(StoreObserver observer) {
		Preconditions.checkParameter(observer, "observer");
		for(Iterator iterator = variables.values().iterator(); iterator.hasNext(); ) {
			Variable variable = (Variable)iterator.next();
			variable.getClass();
			// The observer is added to each variable present at call time; variables put into the
			// map later do not get it.
			variable.observers.add(observer);
		}
	}
}

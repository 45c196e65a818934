/*
 * Main variable registry. Declared variables live in an insertion-ordered map, and lookups fall
 * back to the snapshots in pendingNames, in list order. Declaring a variable attaches the store's
 * changeObserver to it and calls notifyObservers. That method runs every global listener and then
 * the callbacks kept under the variable's name in pendingObservers. observeVariable stores a
 * callback under its name whether or not the variable exists yet, so a later declaration under
 * that name reaches it. notifyObservers asserts that it runs on the main thread.
 */
package app.variables;

import functions.BooleanCallback;

import variable.DeclarationException;
import app.variables.Variable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import common.Disposable;
import common.ObserverList;
import util.Preconditions;

import datastore.ActionLambda;

import errors.ErrorCollector;

import exceptions.ExpressionErrorReason;
import exceptions.ExpressionException;

import subscriptions.Subscription;

import watchers.VariableWatcher;

public final class VariableStore implements VariableProvider {
	public final LinkedHashMap variables;
	/**
	 * Holds VariableSnapshot entries that are searched in list order when a name is not declared
	 * in this store.
	 */
	public final ArrayList pendingNames;
	/**
	 * Maps each observed name to its callbacks; the list is created the first time the name is
	 * observed.
	 */
	public final LinkedHashMap pendingObservers;
	public final ObserverList observers;
	public final StoreObserver changeObserver;
	public final StoreObserver nameObserver;

	{
		this.variables = new LinkedHashMap();
		this.pendingNames = new ArrayList();
		this.pendingObservers = new LinkedHashMap();
		this.observers = new ObserverList();
		this.changeObserver = new StoreObserver(this, 1);
		this.nameObserver = new StoreObserver(this, 0);
	}
	
	@Override public void addListener(ActionLambda observer) {
		observers.add(observer);
	}
	@Override public Disposable observeAll(List variableNames, VariableWatcher callback) {
		Preconditions.checkParameter(variableNames, "names");
		Preconditions.checkParameter(callback, "observer");
		Iterator variable = variableNames.iterator();
		for (; variable.hasNext(); ) {
			// No error handler and no immediate call, so these callbacks run only when
			// notifyObservers reaches their name.
			observeVariable((String)variable.next(), null, false, callback);
		}
		// The returned Subscription receives the names, this store and the callback.
		return new Subscription(variableNames, this, callback, 1);
	}
	@Override public Variable findVariable(String name) {
		Preconditions.checkParameter(name, "name");
		Variable result = (Variable) this.variables.get(name);
		if (result != null) {
			return result;
		}
		Iterator snapshots = this.pendingNames.iterator();
		while (snapshots.hasNext()) {
			VariableSnapshot snapshot = (VariableSnapshot)snapshots.next();
			snapshot.getClass();
			// Each snapshot's callback runs with the name before that snapshot's map is read; the
			// first snapshot holding the name wins.
			snapshot.function.invoke(name);
			result = (Variable)snapshot.variables.get(name);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
	public void declareVariable(Variable variable) {
		Map map = this.variables;
		// put doubles as the duplicate test. On a clash the old variable is put back, so the map
		// is unchanged and DeclarationException is thrown. For example, declaring 'x' twice keeps
		// the first 'x'.
		Variable old = (Variable)map.put(variable.getName(), variable);
		if (old != null) {
			map.put(variable.getName(), old);
			throw new DeclarationException("Variable '" + variable.getName() + "' already declared!", null);
		} else {
			StoreObserver observer = this.changeObserver;
			Preconditions.checkParameter(observer, "observer");
			// Only a newly declared variable gets changeObserver; nameObserver is not attached
			// here.
			variable.observers.add(observer);
			this.notifyObservers(variable);
		}
	}
	public void notifyObservers(Variable variable) {
		div.Assert.assertMainThread();
		Iterator iterator = this.observers.iterator();

		// Global listeners run before the callbacks registered for this name.
		while(iterator.hasNext()) {
			((BooleanCallback)iterator.next()).invoke(variable);
		}

		ObserverList pending = (ObserverList)this.pendingObservers.get(variable.getName());
		if (pending != null) {
			iterator = pending.iterator();

			while(iterator.hasNext()) {
				BooleanCallback callback = (BooleanCallback)iterator.next();
				callback.invoke(variable);
			}
		}

	}
	public void observeVariable(String name, ErrorCollector errorHandler, boolean propagateCurrent, BooleanCallback callback) {
		Variable variable = this.findVariable(name);
		ObserverList observerSet;
		// A missing variable is reported to errorHandler when one is given. The callback is still
		// queued under the name, so a later declaration of that name notifies it.
		if (variable == null) {
			if (errorHandler != null) {
				errorHandler.collect(new ExpressionException(ExpressionErrorReason.MISSING_VARIABLE, "No variable could be resolved for '" + name, null, null, null, 24));
			}

			Object existing = this.pendingObservers.get(name);
			if (existing == null) {
				observerSet = (new ObserverList());
				this.pendingObservers.put(name, observerSet);
			} else {
				observerSet = (ObserverList)existing;
			}

			observerSet.add(callback);
		} else {
			// With propagateCurrent, the callback first receives the existing variable at once, on
			// the main thread.
			if (propagateCurrent) {
				div.Assert.assertMainThread();
				callback.invoke(variable);
			}

			// Both branches register the callback the same way; they differ only in the error
			// report and the immediate call.
			Object existing = this.pendingObservers.get(name);
			if (existing == null) {
				observerSet = (new ObserverList());
				this.pendingObservers.put(name, observerSet);
			} else {
				observerSet = (ObserverList)existing;
			}

			observerSet.add(callback);
		}

	}
	@Override public Object get(String name) {
		Preconditions.checkParameter(name, "name");
		Variable variable = findVariable(name);
		Object value = variable != null ? variable.getValue() : null;
		return value;
	}
}

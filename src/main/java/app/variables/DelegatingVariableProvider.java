/*
 * Variable provider that looks up a name first in a scoped VariableSnapshot and then in a wrapped
 * provider. Listener registration and observeAll go straight to the wrapped provider.
 */
package app.variables;

import app.variables.Variable;

import java.util.List;

import common.Disposable;
import util.Preconditions;

import datastore.ActionLambda;

import watchers.VariableWatcher;

public final class DelegatingVariableProvider implements VariableProvider {
	public final VariableProvider delegate;
	public final VariableSnapshot lookup;
	
	public DelegatingVariableProvider(VariableProvider variables, VariableSnapshot scoped) {
		super();
		Preconditions.checkParameter(variables, "delegate");
		this.delegate = variables;
		this.lookup = scoped;
	}
	
	@Override public void addListener(ActionLambda observer) {
		delegate.addListener(observer);
	}
	@Override public Disposable observeAll(List variableNames, VariableWatcher callback) {
		Preconditions.checkParameter(variableNames, "names");
		Preconditions.checkParameter(callback, "observer");
		return delegate.observeAll(variableNames, callback);
	}
	@Override public Variable findVariable(String name) {
		Preconditions.checkParameter(name, "name");
		VariableSnapshot scoped = this.lookup;
		scoped.getClass();
		// The snapshot's callback runs with the name before the snapshot map is read.
		scoped.function.invoke(name);
		Variable variable = (Variable)scoped.variables.get(name);
		// When a name exists in both places, the snapshot's variable wins.
		if (variable == null) {
			variable = delegate.findVariable(name);
		}
		return variable;
	}
	@Override public Object get(String name) {
		Preconditions.checkParameter(name, "name");
		Variable variable = findVariable(name);
		// Null when neither the snapshot nor the wrapped provider finds the name.
		return variable != null ? variable.getValue() : null;
	}
}

/*
 * Contract for named variables: register listeners, observe a list of names, find a variable, or
 * read its value.
 */
package app.variables;

import app.variables.Variable;

import java.util.List;

import common.Disposable;

import datastore.ActionLambda;

import watchers.VariableWatcher;

public interface VariableProvider {
	void addListener(ActionLambda variable);
	Disposable observeAll(List variableNames, VariableWatcher callback);
	Variable findVariable(String variableName);
	Object get(String variableName);
}

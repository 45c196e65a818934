/*
 * Builds a VariableSnapshot over a new concurrent map and queue, with an ActionLambda made from
 * this instance and 7 as its callback. The public queue field is a separate, second queue.
 */
package app.variables;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import datastore.ActionLambda;

public final class VariableStoreOne {
	public final ConcurrentLinkedQueue<kotlin.jvm.functions.Function1<String, kotlin.Unit>> queue;
	public final VariableSnapshot store;
	
	{
		ConcurrentHashMap map = new ConcurrentHashMap();
		ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
		this.queue = new ConcurrentLinkedQueue();
		ActionLambda action = new ActionLambda(this, 7);
		this.store = new VariableSnapshot(map, action, queue);
	}
	
}

/*
 * Checks a two-element coroutine context: lookup by key, removal by key, equality and hash that
 * ignore the order of the two parts, and its bracketed text. It also checks a folding function
 * that merges one element into an existing context, replacing any element with the same key.
 */
package coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

/** The combined coroutine context: lookups, removal, order-free equality and the plus fold. */
public class CombinedContextTest {

    @Test
    public void looksUpRemovesAndCompares() {
        CoroutineName name = new CoroutineName("a");
        CoroutineContext.Element dispatcher = (CoroutineContext.Element) Dispatchers.getDefault();
        // This context is built with the dispatcher first, and the equality check below swaps the
        // arguments, so equality and hash must not depend on order.
        CombinedContext context = new CombinedContext(dispatcher, name);
        assertSame(name, context.get(CoroutineName.Key));
        // Removing the dispatcher's key leaves one element, and the result is that element itself,
        // not a wrapper around it.
        assertSame(name, context.minusKey(dispatcher.getKey()));
        // Removing a key that is not present gives back the same instance.
        assertSame(context, context.minusKey(kotlinx.coroutines.Job.Key));
        assertEquals(new CombinedContext(name, dispatcher), context);
        assertEquals(new CombinedContext(name, dispatcher).hashCode(), context.hashCode());
        assertEquals("[CoroutineName(a), Dispatchers.Default]", context.toString());
    }

    @Test
    public void plusFoldReplacesTheKeyAndKeepsTheInterceptorOutermost() {
        CoroutineContext.Element dispatcher = (CoroutineContext.Element) Dispatchers.getDefault();
        CombinedContext start = new CombinedContext(new CoroutineName("old"), dispatcher);
        // Folding a new name into a context that holds an old name replaces the old one, and the
        // dispatcher ends up as the outer element with the name as the left part.
        CombinedContext result = (CombinedContext) ContextFolder.Companion.getCombineFolder().invoke(start, new CoroutineName("new"));
        assertSame(dispatcher, result.getElement());
        assertEquals(new CoroutineName("new"), result.getLeft());
        // Folding into the empty context yields the element alone.
        assertSame(dispatcher, ContextFolder.Companion.getCombineFolder().invoke(EmptyCoroutineContext.INSTANCE, dispatcher));
    }
}

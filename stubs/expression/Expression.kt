// Stands in for DivKit's com.yandex.div.json.expressions.Expression<T>: a value that a resolver
// evaluates; ValueExpression is the constant one. One generic definition for every caller.
package expression

import common.Disposable
import functions.BooleanCallback

abstract class Expression<T : Any?> {
    /** The value against [resolver]. */
    abstract fun resolve(resolver: ExpressionResolver): T

    /** The raw value as given in the JSON. */
    abstract fun get(): Any?

    abstract fun observe(resolver: ExpressionResolver, callback: BooleanCallback): Disposable

    abstract fun observeAndNotify(resolver: ExpressionResolver, callback: BooleanCallback): Disposable

    fun evaluate(resolver: ExpressionResolver): T = resolve(resolver)
}

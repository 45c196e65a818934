/*
 * An Expression with a fixed value. resolve and get return it whatever the resolver. observe never
 * calls back. observeAndNotify calls the callback once, immediately.
 */
package expression

import common.Disposable
import functions.BooleanCallback

open class ValueExpression(val value: Any) : Expression<Any>() {
    override fun resolve(resolver: ExpressionResolver) = value
    final override fun get() = value
    /**
     * The value never changes, so there is nothing to unsubscribe from.
     */
    final override fun observe(resolver: ExpressionResolver, callback: BooleanCallback) = Disposable.NULL
    final override fun observeAndNotify(resolver: ExpressionResolver, callback: BooleanCallback): Disposable {
        callback(value)
        return Disposable.NULL
    }
}

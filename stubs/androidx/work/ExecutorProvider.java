// Stands in for Glide's GlideExecutor; GlideBuilder only holds it.
package androidx.work;

public final class ExecutorProvider {
}

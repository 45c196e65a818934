/*
 * A zero-argument function runs one of six actions, each taking its inputs by casting the untyped
 * source, payload and extra fields. Kind 0 marks each in-progress transition of a NavigatorState
 * complete. Kind 1 builds a view through a ViewFactory, and kind 2 reports a missing-value error
 * to a collector. Kind 3 resolves an expression and hands the result to a callback. Kind 4 and the
 * rest clean certificate chains through a CertificatePinner. A field of the wrong type throws
 * ClassCastException only when invoke runs.
 */
package fragment.navigation

import android.util.Log
import androidx.fragment.app.Fragment
import okhttp3.Address
import pinning.CertificatePinner
import okhttp3.Handshake
import binding.ErrorHolder
import app.view.DivView
import expression.ExpressionContext
import expression.ExpressionResolver
import androidx.navigation.NavigatorState
import factory.ViewFactory
import factory.ViewFactoryHolder
import model.ViewContext
import exceptions.ExpressionException as ParsingError
import exceptions.ExpressionErrorReason as ParsingErrorType
import paths.JsonPath
import java.security.cert.X509Certificate

internal class NavigatorTask(
    private val kind: Int,
    private val source: Any?,
    private val payload: Any?,
    private val extra: Any?
) : () -> Any? {

    // The kind selects which of the bundled actions runs.
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = payload as NavigatorState
            val fragment = extra as Fragment
            val stateFlow = state.transitionsInProgress
            // The loop walks the value read here, before any entry is marked complete.
            val currentList = stateFlow.value
            for (entry in currentList) {
                // Whether to log depends on VERBOSE for the "FragmentManager" tag, but the message
                // is written under "FragmentNavigator".
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry $entry due to fragment " +
                            "$fragment viewmodel being cleared",
                    )
                }
                state.markTransitionComplete(entry)
            }
        }
        1 -> {
            // The viewFactory property is cast as well, so a factory of another type throws here
            // rather than in createView.
            val factory = (source as ViewFactoryHolder).viewFactory as ViewFactory
            val context = payload as ViewContext
            val divView = extra as DivView
            factory.createView(context, divView)
        }
        2 -> {
            val holder = source as ErrorHolder
            val divView = payload as DivView
            // Reuses the collector for this view's divTag and divData, and creates one on first
            // use.
            val errorCollector = holder.errorCollectors.getOrCreate(divView.divTag, divView.divData)
            val pathStr = (extra as JsonPath).toString()
            
            val errorMessage = "Value for key 'id' at path '" + pathStr + "' is missing"
            
            errorCollector.collect(
                ParsingError(
                    ParsingErrorType.MISSING_VALUE,
                    errorMessage
                )
            )
        }
        3 -> {
            val callback = source as (Any?) -> Any?
            val resolver = payload as ExpressionResolver
            val context = extra as ExpressionContext
            val result = resolver.resolve(context)
            // Whatever the callback returns is dropped, and this branch yields Unit.
            callback.invoke(result)
            Unit
        }
        4 -> {
            val holder = source as CertificatePinner
            val certs = extra as String
            val payloadList = payload as List<*>
            
            // Falls back to the unchanged list when the cleaner is null. Any element that is not an
            // X509Certificate makes the cast throw.
            val resolvedList = holder.certificateChainCleaner?.clean(payloadList, certs) ?: payloadList
            resolvedList.map { it as X509Certificate }
        }
        else -> {
            val holder = source as CertificatePinner
            // Unlike kind 4, a null cleaner throws NullPointerException here.
            val cleaner = holder.certificateChainCleaner!!
            // The peer certificates from the handshake are cleaned against the host taken from the
            // address URL.
            cleaner.clean((payload as Handshake).peerCertificates(), (extra as Address).url().host())
        }
    }
}

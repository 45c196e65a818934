/*
 * Bundles many unrelated one-argument callbacks into one class. The int kind picks a branch of
 * invoke, and captured is cast to whatever that branch expects, so pairing a kind with the wrong
 * captured type fails with a ClassCastException only when the callback runs. Some branches change
 * captured (views, drawables, stores, trackers) and return Unit; others act as predicates or
 * formatters and return a Boolean, a String or another object. Kinds 0 and 28 go through
 * onCompletion, and kinds 7 and 8 through onVariableChanged, where the same kind value picks the
 * captured type. No state is held beyond the two constructor values.
 */
package datastore

import app.navigation.DeferredTask
import ads.interstitial.InterstitialAds
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import bindings.VariableDependencyTracker
import httpcache.JournalCache as CacheJournal
import com.wellelin.medivi.fragments.favorites.FavoritesFragment
import com.wellelin.medivi.remote.data.RbxPost
import drawables.ScaledBitmapDrawable
import errors.ErrorBinder
import errors.ErrorCollectorRegistry
import errors.ErrorCounterClickListener
import errors.ErrorDetailsView
import errors.ErrorModel
import errors.ErrorViewAction
import errors.ErrorViewController
import app.variables.Variable
import images.ScalableImageView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lists.IndexedItem
import lists.MarkedPositions
import app.json.parse.ImageScale
import po.abia.libs.master.skins.R
import runtime.CompositeLogId
import runtime.DataChangeEvent
import runtime.DelayedTaskScheduler
import runtime.ObserverDisposable
import storage.DatabaseAccess
import tags.TagHolder
import app.view.ViewExtensions as SizeConverter
import common.Disposable as ClosableHandle
import common.ObserverList
import common.ObserverListIterator
import app.variables.VariableStoreOne
import app.variables.VariableStoreTwo
import views.DefaultInterceptTouchListener
import views.GridContainerView
import views.InterceptingLayout
import views.PathHolder
import widgets.CounterWrapperLayout
import widgets.EllipsizedTextView

/**
 * One-argument callback whose behaviour is chosen by [kind]; [captured] is the object it works on.
 */
class ActionLambda(val captured: Any?, val kind: Int) : Lambda<Any?>(1), functions.BooleanCallback {

    /**
     * Notifies every observer in the captured store's queue with the changed name. Kind 7 reads
     * the queue of a VariableStoreOne; every other kind, in practice 8, reads the queue of a
     * VariableStoreTwo.
     */
    fun onVariableChanged(variableName: String) {
        when (kind) {
            7 -> {
                for (observer in (captured as VariableStoreOne).queue as Iterable<(String) -> Any?>) {
                    observer.invoke(variableName)
                }
            }
            else -> {
                for (observer in (captured as VariableStoreTwo).queue as Iterable<(String) -> Any?>) {
                    observer.invoke(variableName)
                }
            }
        }
    }

    /**
     * For kind 0, a non-null cause first moves the store into a FinalState holding that cause. The
     * store's absolute path is then dropped from the shared active-file set whether or not there
     * was a cause. The lock guards that set against concurrent stores. Any other kind ignores the
     * cause and just signals the captured listener.
     */
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            0 -> {
                if (cause != null) {
                    (captured as FileBackedStore).state.value = FinalState(cause)
                }
                val store = captured as FileBackedStore
                synchronized(FileBackedStore.activeFilesLock) {
                    FileBackedStore.activeFiles.remove(store.getFile().absolutePath)
                }
            }
            else -> (captured as CompletionListener).onCompleted()
        }
    }

    /**
     * The return value depends on the kind: side-effect branches return Unit, and predicate
     * branches return a Boolean. Kinds 2, 3, 23, 24, 25, 26 and 27 return a computed object,
     * string or null.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                onCompletion(obj as Throwable?)
                return Unit
            }
            1 -> {
                val entry = obj as Map.Entry<*, *>
                val value = entry.value as View
                // Keeps a map entry only when its view's tag is one of the captured values.
                return (captured as Iterable<Any?>).contains(value.tag)
            }
            2 -> {
                val key = obj as String
                val destination = captured as androidx.navigation.DeepLinkArguments
                val arguments = destination.pathArgs
                val argumentNames = ArrayList<String>()
                for (argument in (destination.paramArgsMap.value as Map<*, androidx.navigation.DeepLinkParamQuery>).values) {
                    argumentNames.addAll(argument.arguments)
                }
                // Names from the destination's path arguments, its query parameters and its
                // fragment arguments all count as reserved.
                val allNames = argumentNames + arguments
                // True means the key is free to use: for example, with path argument "id" and
                // fragment argument "tab", key "id" gives false and key "page" gives true.
                return !((destination.fragArgs.value as List<String>) + allNames).contains(key)
            }
            3 -> {
                val entry = obj as androidx.navigation.NavBackStackEntry
                return androidx.navigation.FragmentViewObserver(captured as androidx.navigation.StatefulNavigator, entry)
            }
            4 -> {
                (captured as CacheJournal).hasErrors = true
                return Unit
            }
            5 -> {
                val post = obj as RbxPost
                val fragment = captured as FavoritesFragment
                // The DeferredTask carries the fragment and the clicked post, so the work runs
                // after the ad step rather than here.
                InterstitialAds.showAlternating(fragment.requireActivity(), DeferredTask(0, fragment, post))
                return Unit
            }
            6 -> {
                val variable = obj as Variable
                val tracker = captured as VariableDependencyTracker
                // toList copies the dependents, so observers that change the tracker's sets while
                // running do not disturb this loop; a variable with no dependents does nothing.
                val dependents = (tracker.dependentsByVariable[variable.getName()] as Set<String>?)?.toList()
                if (dependents != null) {
                    for (name in dependents) {
                        // The cached value is dropped before observers are called, so any observer
                        // reading the name forces it to be resolved again.
                        tracker.resolvedValues.remove(name)
                        val observers = tracker.observersByName[name] as ObserverList?
                        if (observers != null) {
                            val iterator = ObserverListIterator(observers)
                            while (iterator.hasNext()) {
                                (iterator.next() as Function0<*>).invoke()
                            }
                        }
                    }
                }
                return Unit
            }
            7 -> {
                onVariableChanged(obj as String)
                return Unit
            }
            8 -> {
                onVariableChanged(obj as String)
                return Unit
            }
            9 -> {
                val compositeLogId = obj as CompositeLogId
                // Matches log ids whose tag equals the holder's id.
                return compositeLogId.tag == (captured as TagHolder).id
            }
            10 -> {
                val emptyToken = obj as Map<*, *>
                (captured as DelayedTaskScheduler).handler.removeCallbacksAndMessages(emptyToken)
                return Unit
            }
            11 -> {
                val currentView = obj as View
                // Records each PathHolder that has a path into the captured map, keyed by path; a
                // later view with the same path replaces the earlier one.
                if (currentView is PathHolder) {
                    val path = currentView.path
                    if (path != null) {
                        (captured as MutableMap<Any, View>).put(path, currentView)
                    }
                    // Any PathHolder returns false, even one without a path; every other view
                    // returns true.
                    return false
                }
                return true
            }
            12 -> {
                val bitmap = obj as Bitmap
                val drawable = captured as ScaledBitmapDrawable
                drawable.bitmap = bitmap
                // The cache is cleared and the change flag set, so the next draw rebuilds from the
                // new bitmap; invalidateSelf requests that draw.
                drawable.cache = null
                drawable.bitmapChanged = true
                drawable.invalidateSelf()
                return Unit
            }
            13 -> {
                val longValue = (obj as Number).toLong()
                val grid = captured as GridContainerView
                // values outside the Int range are clamped to Int.MAX_VALUE / Int.MIN_VALUE
                val high = longValue shr 31
                grid.setColumnCount(
                    if (high != 0L && high != -1L) {
                        if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        longValue.toInt()
                    }
                )
                return Unit
            }
            14, 17 -> {
                val enabled = obj as Boolean
                when (kind) {
                    // Enabled installs the shared default intercept listener; disabled clears it.
                    14 -> (captured as InterceptingLayout).setOnInterceptTouchEventListener(
                        if (!enabled) null else DefaultInterceptTouchListener
                    )
                    // kind 17 has nothing to update
                    else -> Unit
                }
                return Unit
            }
            15, 16 -> {
                val text = obj as CharSequence
                when (kind) {
                    15 -> (captured as EllipsizedTextView).setEllipsis(text)
                    else -> (captured as TextView).setText(text, TextView.BufferType.NORMAL)
                }
                return Unit
            }
            18 -> {
                val scale = obj as ImageScale
                (captured as ScalableImageView).setScale(scale)
                return Unit
            }
            19 -> {
                val model = obj as ErrorModel
                val controller = captured as ErrorViewController
                val previous = controller.lastModel
                val showDetails = model.showDetails
                val root = controller.root
                // On the first model, or when showDetails flips, both the counter and the details
                // view are torn down so that only the view for the new mode is rebuilt below.
                if (previous == null || previous.showDetails != showDetails) {
                    val counterView = controller.counterView
                    if (counterView != null) {
                        root.removeView(counterView)
                    }
                    controller.counterView = null
                    val detailsView = controller.detailsView
                    if (detailsView != null) {
                        root.removeView(detailsView)
                    }
                    controller.detailsView = null
                }
                val warningCount = model.warningCount
                val errorCount = model.errorCount
                if (showDetails) {
                    if (controller.detailsView == null) {
                        val context = root.context
                        // The two ErrorViewAction objects, made with kinds 0 and 1, are the
                        // details view's callbacks back into this controller.
                        val detailsView = ErrorDetailsView(context, ErrorViewAction(controller, 0), ErrorViewAction(controller, 1))
                        root.addView(detailsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        controller.detailsView = detailsView
                    }
                    val detailsView = controller.detailsView
                    if (detailsView != null) {
                        var message = model.warningDetails
                        // With both counts above zero, errors come first, then a blank line, then
                        // warnings. With no warnings only errorDetails is shown, and with warnings
                        // but no errors only warningDetails. For example, 2 errors and 0 warnings
                        // shows errorDetails alone.
                        if (errorCount > 0 && warningCount > 0) {
                            message = "${model.errorDetails}\n\n$message"
                        } else if (warningCount <= 0) {
                            message = model.errorDetails
                        }
                        detailsView.messageView.setText(message)
                    }
                } else {
                    var background = R.drawable.error_counter_background
                    // The counter exists only while counterText is non-empty; an empty text
                    // removes it.
                    if (model.counterText().length > 0) {
                        if (controller.counterView == null) {
                            val context = root.context
                            val counter = AppCompatTextView(context, null)
                            counter.setBackgroundResource(R.drawable.error_counter_background)
                            counter.setTextSize(12.0f)
                            counter.setTextColor(Color.BLACK)
                            counter.setGravity(Gravity.CENTER)
                            counter.setElevation(counter.resources.getDimension(R.dimen.div_shadow_elevation))
                            counter.setOnClickListener(ErrorCounterClickListener(controller))
                            val displayMetrics = root.context.resources.displayMetrics
                            // The badge is 24 dp square with an 8 dp margin on each side, inside a
                            // wrapper that fills the root.
                            val size = SizeConverter.dpToPx(24, displayMetrics)
                            val marginLayoutParams = ViewGroup.MarginLayoutParams(size, size)
                            val margin = SizeConverter.dpToPx(8, displayMetrics)
                            marginLayoutParams.topMargin = margin
                            marginLayoutParams.leftMargin = margin
                            marginLayoutParams.rightMargin = margin
                            marginLayoutParams.bottomMargin = margin
                            val wrapper = CounterWrapperLayout(root.context, null, 0)
                            wrapper.addView(counter, marginLayoutParams)
                            root.addView(wrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            controller.counterView = wrapper
                        }
                    } else {
                        val counterView = controller.counterView
                        if (counterView != null) {
                            root.removeView(counterView)
                        }
                        controller.counterView = null
                    }
                    // The badge is found as the wrapper's first child; with no wrapper nothing is
                    // updated.
                    val childAt = controller.counterView?.getChildAt(0)
                    val counter = childAt as? AppCompatTextView
                    if (counter != null) {
                        counter.setText(model.counterText())
                        // Both warnings and errors use the combined background, and warnings alone
                        // use the warning background. Otherwise the error background chosen above
                        // is kept.
                        if (warningCount > 0 && errorCount > 0) {
                            background = R.drawable.warning_error_counter_background
                        } else if (warningCount > 0) {
                            background = R.drawable.warning_counter_background
                        }
                        counter.setBackgroundResource(background)
                    }
                }
                // Saved so the next model can be compared on showDetails.
                controller.lastModel = model
                return Unit
            }
            20 -> {
                val event = obj as DataChangeEvent
                val holder = (captured as ErrorBinder).subscriptionHolder
                // The previous subscription is closed before a new one is made, so at most one
                // collector holds this binder's observer at a time.
                val previous = holder.e as ClosableHandle?
                previous?.close()
                val collector = (holder.a as ErrorCollectorRegistry).getOrCreate(event.tag, event.data)
                val observer = holder.f as Function2<Any?, Any?, Any?>
                collector.observers.add(observer)
                collector.refresh()
                // The observer gets the current errors and warnings at once instead of waiting for
                // the next change.
                observer.invoke(collector.errors, collector.warnings)
                // Stored so the next event, or the binder, can detach the observer from this
                // collector.
                holder.e = ObserverDisposable(1, collector, observer)
                return Unit
            }
            21 -> {
                val recyclerView = obj as RecyclerView
                // Lets this RecyclerView share one pool of recycled views with the others given
                // the same pool.
                recyclerView.setRecycledViewPool(captured as RecyclerView.RecycledViewPool)
                return Unit
            }
            22 -> {
                val item = obj as IndexedItem
                // Keeps items whose index is not marked.
                return !(captured as MarkedPositions).isMarked(item.index)
            }
            23 -> {
                val access = obj as DatabaseAccess
                val ids = captured as Set<*>
                // Each id is quoted and any single quote inside it is doubled. For example, ids a
                // and b'c give "IN ('a', 'b''c')". The query is passed with no bind arguments.
                val query = "\n" +
                        "    SELECT raw_json_id, raw_json_data\n" +
                        "    FROM raw_json\n" +
                        "    WHERE raw_json_id IN\n " +
                        ids.joinToString("', '", "('", "')") { it.toString().replace("'", "''") }
                return access.db.rawQuery(query, arrayOf<String>())
            }
            24 -> {
                // A collection that contains itself is printed as "(this Collection)" instead of
                // recursing.
                return if (obj === captured) "(this Collection)" else obj.toString()
            }
            25 -> {
                val projection = obj as KTypeProjection
                // A null variance means a star projection, which renders as "*".
                val variance = projection.variance ?: return "*"
                val type = projection.type
                // The suffix added when reflection is unavailable is stripped, so only the type
                // name remains.
                val typeText = type.toString().removeSuffix(" (Kotlin reflection is not available)")
                return when (variance) {
                    KVariance.INVARIANT -> typeText
                    KVariance.IN -> "in $typeText"
                    KVariance.OUT -> "out $typeText"
                }
            }
            26 -> {
                val range = obj as IntRange
                // The range is inclusive at both ends: "hello" with 1..3 gives "ell".
                return (captured as CharSequence).substring(range)
            }
            27 -> {
                val error = obj as Throwable
                val factory = captured as Function1<Throwable, Throwable>
                // An exception thrown by the factory is caught, and the result is null.
                val result = runCatching {
                    val created = factory.invoke(error)
                    // The new throwable is kept only if its message equals the original's message
                    // or the original's toString. Otherwise the result is null. For example,
                    // original message "x" and new message "x" keeps it.
                    if (error.message != created.message && created.message != error.toString()) {
                        null
                    } else {
                        created
                    }
                }
                return result.getOrNull()
            }
            28 -> {
                onCompletion(obj as Throwable?)
                return Unit
            }
            else -> {
                val builder = obj as descriptors.ClassSerialDescriptorBuilder
                // Copies the annotations of the fallback serializer's descriptor, or uses an empty
                // list when there is no fallback.
                builder.annotations = (captured as serializers.ContextualSerializer).fallbackSerializer?.descriptor?.annotations ?: emptyList()
                return Unit
            }
        }
    }
}

/*
 * Routes a single-argument callback to one of many behaviours chosen by the integer kind, and
 * casts the two captured values, target and source, to whatever that branch needs. invoke is the
 * entry point. Several kinds forward to typed helpers, and most of those helpers branch on kind
 * again, so one helper serves two or three kinds. The branches complete a future from a job
 * outcome, set up navigation options, track variable and visibility changes, select tabs, show
 * loaded images and release locks. Every cast is unchecked, so pairing a kind with the wrong
 * captured types fails with ClassCastException only when the callback runs.
 */
package app.bindings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.NavBackStackEntry as RouteEntry
import androidx.navigation.NavDestination as RouteNode
import androidx.navigation.NavGraph as RouteGraph
import ads.interstitial.ActionCallback as AdCallback
import ads.interstitial.InterstitialAds
import binders.VisibleItemsAdapter
import httpcache.JournalCache as DiskCache
import androidx.core.view.ViewCompat
import app.view.DivView as RootView
import dispatchers.HandlerDispatcher
import expression.ExpressionResolver
import futures.Completer
import futures.FutureBase
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import loading.BitmapResult
import loading.DrawableResult
import loading.LoadResult
import app.mask.TextMask as MaskedValue
import model.Element
import app.json.parse.ImageScale
import model.NestedElement
import app.json.parse.Orientation
import model.StateOption
import app.json.parse.Visibility
import app.variables.ValueObserver
import overlay.PreviewContainer
import po.abia.libs.master.skins.R
import storage.InsertJsonsStatement
import storage.StatementHandlers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex as OwnedLock
import tabs.TabsSelection
import app.text.ViewBinder as TextBinder
import app.view.ViewExtensions as BindingUtils
import app.variables.Variable
import viewpager.ScrollablePager
import widgets.ClippableLayout
import widgets.ImageWidget
import app.widget.InputFieldView as InputWidget
import widgets.LinearContainerLayout
import widgets.LoadableImageWidget
import widgets.TabsWidget
import widgets.WrapContainerLayout

/**
 * Several single-argument callbacks merged into one class; [kind] selects the behaviour
 * and [target] / [source] are the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?
) : Lambda<Any?>(1), functions.BooleanCallback {

    /**
     * Completion handler that invoke reaches for kinds 1, 18 and 19. Kind 1 moves the outcome into
     * the completer's future, kind 18 removes a posted runnable, and any other kind unlocks the
     * captured mutex with source as the owner.
     */
    fun handleCompletion(e: Throwable?) {
        when (kind) {
            1 -> {
                if (e != null) {
                    // A cancellation cancels the delegate future with interruption instead of
                    // recording it as an exception.
                    if (e is CancellationException) {
                        val completer = target as Completer
                        // attemptedSetting is set before the future is touched, so the attempt is
                        // recorded even when the future is already gone or was completed by
                        // another path.
                        completer.attemptedSetting = true
                        val future = completer.future
                        // The completer drops its tag and future references only when this call
                        // actually changed the future's state. If cancel returns false, all three
                        // fields stay as they were.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = target as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        // Any other throwable becomes the future's exception, and the same
                        // clearing rule applies.
                        if (future != null && future.delegate.setException(e)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = target as Completer
                    val deferred = source as Deferred<*>
                    // A null error means the job finished. An incomplete job here is a broken
                    // precondition, and a failed job rethrows its cause instead of completing
                    // the future.
                    if (!deferred.isCompleted) {
                        throw IllegalStateException("This job has not completed yet")
                    }
                    deferred.getCompletionExceptionOrNull()?.let { throw it }
                    // getCompleted is safe to call here because the two checks above have already
                    // excluded an unfinished job and a failed job.
                    val result = deferred.getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null) {
                        val delegate = future.delegate
                        // A null result is stored as the NULL_VALUE sentinel, because the
                        // compare-and-set below treats null in the value slot as "not yet set".
                        val stored = result ?: FutureBase.NULL_VALUE
                        // Only the first compare-and-set from the unset state completes the future
                        // and runs complete on it. If a value is already present, nothing changes
                        // and the completer keeps its references.
                        if (FutureBase.ATOMIC_HELPER.casValue(delegate, null, stored)) {
                            FutureBase.complete(delegate)
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                }
            }
            // Kind 18 ignores the error argument: on every outcome the pending runnable is removed
            // from the handler's queue.
            18 -> {
                (target as HandlerDispatcher).handler.removeCallbacks(source as Runnable)
            }
            else -> {
                (target as OwnedLock).unlock(source)
            }
        }
    }

    /**
     * Kind 2 decides whether to show an interstitial ad. Kind 7, and any other kind that reaches
     * this method, toggles clipping on a layout.
     */
    fun applyFlag(value: Boolean) {
        when (kind) {
            2 -> {
                // False shows an interstitial ad and wraps source as the ad's callback. True skips
                // the ad and invokes source directly.
                if (!value) {
                    InterstitialAds.showYandex(target as Activity, AdCallback(0, source as functions.Action))
                } else {
                    (source as () -> Any?).invoke()
                }
            }
            else -> {
                // Kind 7 expects source to be both a ViewGroup and a ClippableLayout.
                val viewGroup = source as ViewGroup
                (viewGroup as ClippableLayout).setNeedClipping(value)
                val parent = viewGroup.getParent()
                // When clipping is turned off, the parent is also told not to clip its children,
                // so content drawn outside the bounds stays visible. Turning clipping back on does
                // not restore the parent's setting.
                if (!value && parent is ViewGroup) {
                    parent.setClipChildren(false)
                }
            }
        }
    }

    /**
     * Kind 8 sets the orientation of a linear container, and kind 9 sets the wrap direction. In
     * both cases HORIZONTAL maps to 0 and every other value maps to 1.
     */
    fun applyOrientation(value: Orientation) {
        when (kind) {
            8 -> {
                (target as LinearContainerLayout).setOrientation(
                    if (value != Orientation.HORIZONTAL) 1 else 0
                )
            }
            else -> {
                (target as WrapContainerLayout).setWrapDirection(
                    if (value != Orientation.HORIZONTAL) 1 else 0
                )
            }
        }
    }

    /**
     * Kind 6 sets the view's accessibility state description. Kind 12 writes the value into the
     * root view variable whose name is held in the ref. If that name is null, nothing is written.
     */
    fun applyText(value: String) {
        when (kind) {
            6 -> {
                ViewCompat.setStateDescription(source as View, value)
            }
            else -> {
                ((target as Ref.ObjectRef<Any?>).element as String?)?.also {
                    (source as RootView).setVariable(it, value)
                }
            }
        }
    }

    /**
     * Kind 5 hands the result to the captured function and then clears the bitmap load references
     * tag. Kind 15 shows the image in a preview.
     */
    fun bindImage(value: LoadResult?) {
        when (kind) {
            5 -> {
                (target as (Any?) -> Any?).invoke(value)
                (source as LoadableImageWidget).setTag(R.id.bitmap_load_references_tag, null)
            }
            else -> {
                // A null result leaves the image view untouched, but the preview container below
                // is still made visible. A result that is neither a drawable nor a bitmap makes
                // the view visible without giving it new content.
                if (value != null) {
                    val view = source as ImageView
                    view.setVisibility(View.VISIBLE)
                    if (value is DrawableResult) {
                        view.setImageDrawable(value.drawable)
                    } else if (value is BitmapResult) {
                        view.setImageBitmap(value.bitmap)
                    }
                }
                (target as PreviewContainer).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Dispatches on kind. Each branch returns Unit, except kind 4, which returns true, and kind
     * 14, which returns a Boolean match.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 fills navigation options: enter and exit animations come from the defaults
            // lambda, pop animations are cleared, and for graph destinations a pop up to the start
            // destination may be added.
            0 -> {
                val options = value as RouteOptionsBuilder
                val animations = AnimationSpec()
                // Both fields start at -1, and whatever the defaults lambda leaves in them is
                // copied into the builder.
                animations.enter = -1
                animations.exit = -1
                RouteLambdas.defaultAnimations.invoke(animations)
                val builder = options.builder
                builder.enterAnim = animations.enter
                builder.exitAnim = animations.exit
                // Pop animations are always -1, whatever the defaults lambda set.
                builder.popEnterAnim = -1
                builder.popExitAnim = -1
                val destination = target as RouteNode
                if (destination is RouteGraph) {
                    val controller = source as RouteController
                    // The hierarchy is the destination followed by its ancestors reached through
                    // parentOf. The sequence ends at the first null parent.
                    val hierarchy = generateSequence(destination as RouteNode, RouteLambdas.parentOf)
                    // Pop up to the start destination only when the current entry's parent is outside this hierarchy.
                    if (hierarchy.none { it == (controller.backQueue.lastOrNull() as RouteEntry?)?.destination?.parent }) {
                        // Calling this before a graph is set on the controller throws.
                        val graph = controller.graph
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        // The pop target is the start destination found from the controller's root
                        // graph, not from the destination being navigated to.
                        options.popUpToId = RouteGraphs.findStartDestination(graph).id
                        val popUpTo = PopUpToSpec()
                        // Only the inclusive flag is taken from the default popUpTo lambda.
                        RouteLambdas.defaultPopUpTo.invoke(popUpTo)
                        options.popUpToInclusive = popUpTo.inclusive
                    }
                }
                return Unit
            }
            1 -> {
                handleCompletion(value as Throwable?)
                return Unit
            }
            2 -> {
                applyFlag(value as Boolean)
                return Unit
            }
            3 -> {
                // Kind 3 notifies the observer only when the variable's current value differs, by
                // equals, from the last value stored in the shared ref. For example, the sequence
                // A, A, B notifies for A and then for B, assuming the ref started as something
                // other than A.
                val next = (value as Variable).currentValue()
                val expression = target as Ref.ObjectRef<Any?>
                if (expression.element != next) {
                    expression.element = next
                    (source as ValueObserver).onValueChanged(next)
                }
                return Unit
            }
            4 -> {
                // Kind 4 collects the evaluated key of each nested element into the deque. It
                // returns true for every element, including elements that are skipped.
                val element = value as Element
                if (element is NestedElement) {
                    (target as ArrayDeque<Any?>).add(element.content.key.evaluate(source as ExpressionResolver))
                }
                return java.lang.Boolean.TRUE
            }
            5 -> {
                bindImage(value as LoadResult?)
                return Unit
            }
            6 -> {
                applyText(value as String)
                return Unit
            }
            7 -> {
                applyFlag(value as Boolean)
                return Unit
            }
            8 -> {
                applyOrientation(value as Orientation)
                return Unit
            }
            9 -> {
                applyOrientation(value as Orientation)
                return Unit
            }
            10 -> {
                (source as ImageWidget).setImageScale(BindingUtils.toScaleType(value as ImageScale))
                return Unit
            }
            11 -> {
                // Kind 11 records the latest mask in the ref even when it is null. A null mask
                // leaves the input field's text unchanged.
                val fragments = value as MaskedValue?
                (target as Ref.ObjectRef<Any?>).element = fragments
                if (fragments != null) {
                    (source as InputWidget).let {
                        it.setText(fragments.value)
                        // The selection is set after the text, so the cursor position refers to
                        // the new text.
                        it.setSelection(fragments.cursorPosition)
                    }
                }
                return Unit
            }
            12 -> {
                applyText(value as String)
                return Unit
            }
            13 -> {
                // Kind 13 keeps the adapter's item list in step with visibility. visibilityMap
                // holds the last visibility of each item, and an absent entry counts as hidden.
                val col = target as VisibleItemsAdapter
                val let = source as IndexedValue<*>
                val varEntry = col.visibilityMap[let.value] as Boolean? ?: false
                val varFlag = (value as Visibility) != Visibility.GONE
                val list = col.items
                if (!varEntry && varFlag) {
                    // A newly visible item is inserted before the first item with a larger
                    // original index, so the list stays in original order. For example, items with
                    // indices [0, 3] and item 2 becoming visible gives pos 1, the list [0, 2, 3]
                    // and notifyItemInserted(1). When no item has a larger index, the new item is
                    // appended.
                    val pos = list.indices.firstOrNull { (list[it] as IndexedValue<*>).index > let.index } ?: -1
                    val insPos = if (pos != -1) pos else list.size
                    list.add(insPos, let)
                    col.notifyItemInserted(insPos)
                } else if (varEntry && !varFlag) {
                    // Only a visible-to-gone transition removes the item. An item that stays
                    // visible or stays gone changes only the map.
                    val idx = list.indexOf(let)
                    list.removeAt(idx)
                    col.notifyItemRemoved(idx)
                }
                // The map is updated on every call, so the next change is compared against this
                // visibility.
                col.visibilityMap[let.value] = varFlag
                return Unit
            }
            14 -> {
                // Kind 14 is a predicate. It is true when the option's state id, evaluated with
                // the captured resolver, equals the captured string.
                return (value as StateOption).stateId.evaluate(target as ExpressionResolver) == source as String
            }
            15 -> {
                bindImage(value as LoadResult?)
                return Unit
            }
            16 -> {
                // Kind 16 selects a tab. The selection is stored before the pager lookup, so it is
                // recorded even when no adapter or pager controller exists yet.
                val frame = (value as Number).toLong()
                (target as TabsSelection).selectedTab = frame

                val rawIdx = source as TabsWidget
                val pager = rawIdx.getDivTabsAdapter()
                if (pager != null) {
                    val multipart = pager.pagerController
                    if (multipart != null) {
                        // Clamp the long position into the int range.
                        val combined = frame shr 31
                        // A shift by 31 gives 0 or -1 exactly when the value fits in an Int. For
                        // example, 5 gives 0 and stays 5. 3000000000 gives 1 and becomes
                        // Int.MAX_VALUE. -3000000000 becomes Int.MIN_VALUE.
                        val idx = if (combined == 0L || combined == -1L) {
                            frame.toInt()
                        } else if (frame > 0L) Int.MAX_VALUE else Int.MIN_VALUE

                        // The pager scrolls smoothly only when the page differs, so repeating the
                        // same selection causes no scroll.
                        if ((multipart.pager as ScrollablePager).getCurrentItem() != idx) {
                            (multipart.pager as ScrollablePager).setCurrentItem(idx, true)
                        }
                    }
                }
                return Unit
            }
            17 -> {
                val statements = value as MutableList<Any?>
                val rawJson = source as List<*>
                // Kind 17 appends a statement that inserts the captured JSON list to the caller's
                // statement list, using the default handler.
                statements.add(InsertJsonsStatement(rawJson, StatementHandlers.defaultHandler))
                return Unit
            }
            18 -> {
                handleCompletion(value as Throwable?)
                return Unit
            }
            19 -> {
                handleCompletion(value as Throwable?)
                return Unit
            }
            else -> {
                // Kind 20 and any other unmatched kind call releaseEntry while holding the cache's
                // monitor, so the release is serialized with other code that synchronizes on the
                // same cache.
                val delivered = target as DiskCache
                synchronized(delivered) {
                    (source as TextBinder).releaseEntry()
                }
                return Unit
            }
        }
    }
}

/*
 * Runs one of several unrelated actions chosen by kind, casting arg1 and arg2 to the types each
 * branch expects. invoke() dispatches on kind: kinds 0, 1, 2, 4 and 6 run performAction() and
 * return Unit, kinds 12 and 13 go through createDescriptor(), and the others compute and return a
 * value inline. A task built with arguments that do not match its kind fails with
 * ClassCastException only when invoked. Kinds outside 0 to 14 fall to the element-names branch.
 */
package app.navigation

import checks.NamingChecks
import codec.Codec
import codec.CodecException
import codec.EnumElementsBuilder
import com.wellelin.medivi.fragments.favorites.FavoritesFragment
import com.wellelin.medivi.fragments.library.LibraryFragment
import com.wellelin.medivi.remote.data.RbxPost
import common.buildDescriptor
import conditions.ConditionHolder
import app.json.env.ParsingErrorLogger as ErrorLogger
import descriptors.Descriptor
import descriptors.EnumKind
import errors.CompositeErrorTransformer
import errors.ErrorTransformer
import events.ItemEvent
import expression.ExpressionResolver
import inject.InjectionProvider
import json.AlternativeNames
import json.JsonFormat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import parsing.ParsingContext
import po.abia.libs.master.skins.R
import providers.CodecProvider
import selection.SelectionBinder
import serializers.EnumCodec
import serializers.EnumElementsDescriptor
import serializers.SerializerHolder
import state.StateHolder
import state.StateReader
import storage.CursorHolder
import storage.RawJsonStore
import transform.StandardErrorTransformer
import tree.NodeList
import tree.ValueNode
import kotlin.reflect.KClass
import kotlin.jvm.internal.Ref

// Shared lambda; kind selects what invoke() does with arg1 and arg2.
class DeferredTask(val kind: Int, val arg1: Any?, val arg2: Any?) : functions.Action {
    /**
     * Builds kind 1, which navigates from the library fragment to the post screen.
     */
    constructor(fragment: LibraryFragment, post: RbxPost) : this(1, fragment, post)

    fun createDescriptor(): Descriptor {
        // Kind 13, and any kind other than 12, hands the codec to an EnumElementsBuilder for
        // buildDescriptor.
        return when (kind) {
            12 -> {
                val codec = arg1 as EnumCodec
                // The codec's own descriptor wins; only when it is null is one built from the
                // constants, e.g. three constants give a size-3 descriptor with the names added in
                // declaration order.
                codec.customDescriptor as Descriptor? ?: run {
                    val name = arg2 as String
                    @Suppress("UNCHECKED_CAST")
                    val values = codec.values as Array<Enum<*>>
                    val descriptor = EnumElementsDescriptor(name, values.size)
                    for (value in values) descriptor.addElement(value.name, false)
                    descriptor
                }
            }
            else -> buildDescriptor(arg1 as String, EnumKind, arrayOf<Descriptor>(), EnumElementsBuilder(arg2 as EnumCodec, 2))
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            // These return Unit after the side effect; kind 6 has no case of its own in
            // performAction, so it runs the selection branch there.
            0, 1, 2, 4, 6 -> { performAction(); Unit }
            3 -> {
                val idx = arg1 as Ref.IntRef; val pml = arg2 as NodeList
                // Advances the caller's shared index past non-value nodes and leaves it on the
                // node returned; when none remains, the index equals the list size and null is
                // returned.
                while (idx.element < pml.nodes().size && pml.nodes()[idx.element] !is ValueNode) idx.element++
                (pml.nodes().getOrNull(idx.element) as? ValueNode)?.value
            }
            // The result is cast to Boolean, so a condition yielding another type throws.
            5 -> (arg1 as ConditionHolder).condition.evaluate(arg2 as ExpressionResolver) as Boolean
            // Reads from the current state first, then commits its value back; the read result is
            // returned.
            7 -> { val cont = arg1 as StateReader; val egr = arg2 as StateHolder; val r = cont.read(egr.current); egr.commit(egr.current.value); r }
            // Only builds the File path under the files directory with arg2 formatted into the
            // name; nothing is created or read.
            8 -> { val ctx = arg1 as android.content.Context; java.io.File(ctx.getFilesDir(), String.format("divkit_optimized_viewpool_profile_%s.json", arg2 as String)) }
            // Throws IllegalStateException once the holder is invalidated, before any column is
            // read.
            9 -> { val cursor = arg1 as CursorHolder; check(!cursor.invalidated) { "Data no longer valid!" }; val jkey = arg2 as RawJsonStore
                val c = cursor.cursor
                // The raw_json_data blob is decoded as UTF-8, so malformed JSON throws
                // JSONException.
                org.json.JSONObject(String(c.getBlob(RawJsonStore.columnIndex(jkey, c, "raw_json_data")), Charsets.UTF_8)) }
            10 -> { val snd = arg1 as InjectionProvider?; val ctx5 = arg2 as Pair<*, *>
                // Without a provider only the standard transformer is returned; with one, the
                // provider's transformer goes first and the standard one after it.
                if (snd == null) StandardErrorTransformer(ctx5.first as ErrorLogger, ctx5.second as ParsingContext)
                else CompositeErrorTransformer(listOf(snd.get() as ErrorTransformer, StandardErrorTransformer(ctx5.first as ErrorLogger, ctx5.second as ParsingContext))) }
            11 -> { val rpt = (arg1 as CodecProvider).factory(arg2 as KClass<*>) as Codec; SerializerHolder(rpt) }
            12, 13 -> createDescriptor()
            14 -> { val suggestions = arg1 as Descriptor; val namer = arg2 as JsonFormat
                // Maps each alternative name to the index of the element declaring it, after
                // NamingChecks.verify runs.
                val result = mutableMapOf<String, Int>(); NamingChecks.verify(suggestions, namer)
                val count = suggestions.elementCount()
                for (index in 0 until count) {
                    // An element with no AlternativeNames annotation, or with several, adds
                    // nothing because singleOrNull yields null.
                    val anno = suggestions.elementAnnotations(index).filterIsInstance<AlternativeNames>().singleOrNull()
                    // If element 0 lists a and b and element 1 lists b, element 1 throws, naming
                    // both properties.
                    anno?.names?.forEach { s -> if (result.containsKey(s)) throw CodecException("The suggested name '$s' for property ${suggestions.elementName(index)} is already one of the names for property ${suggestions.elementName(result.getValue(s))} in $suggestions", 1)
                        result[s] = index } }
                // With no alternative names at all, an empty map is returned instead of the
                // mutable one.
                result.ifEmpty { emptyMap<String, Int>() } }
            else -> { val descriptor = arg1 as Descriptor
                // Returns the names in index order, e.g. elements x and y give [x, y].
                val count = descriptor.elementCount()
                val names = arrayOfNulls<String>(count)
                for (index in 0 until count) names[index] = descriptor.elementName(index)
                names }
        }
    }

    /**
     * Kinds with no case here, including 6, run the selection actions.
     */
    fun performAction() {
        when (kind) {
            0 -> { val ctrl = NavHostFragment.findNavController(arg1 as FavoritesFragment)
                val origin = arg2 as RbxPost
                val extra = android.os.Bundle()
                when {
                    // The check is on the RbxPost class, not the instance, and Parcelable wins
                    // over Serializable.
                    android.os.Parcelable::class.java.isAssignableFrom(RbxPost::class.java) -> extra.putParcelable("post", origin as android.os.Parcelable)
                    java.io.Serializable::class.java.isAssignableFrom(RbxPost::class.java) -> extra.putSerializable("post", origin)
                    else -> throw UnsupportedOperationException(RbxPost::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                ctrl.navigate(R.id.action_favoritesFragment_to_rbxPostFragment, extra) }
            1 -> { val origin = arg2 as RbxPost
                // The controller comes from the fragment's view, so requireView throws if that
                // view does not exist yet.
                val ctrl = Navigation.findNavController((arg1 as LibraryFragment).requireView())
                val extra = android.os.Bundle()
                when {
                    android.os.Parcelable::class.java.isAssignableFrom(RbxPost::class.java) -> extra.putParcelable("post", origin as android.os.Parcelable)
                    java.io.Serializable::class.java.isAssignableFrom(RbxPost::class.java) -> extra.putSerializable("post", origin)
                    else -> throw UnsupportedOperationException(RbxPost::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                ctrl.navigate(R.id.action_libraryFragment_to_rbxPostFragment, extra) }
            // Calls the handler's function unchecked with the event; its return value is
            // discarded.
            2 -> { @Suppress("UNCHECKED_CAST") val invoke = (arg1 as androidx.lifecycle.ItemEventHandler).function as (Any?) -> Any?
                invoke(arg2 as ItemEvent) }
            4 -> (arg1 as android.view.View.OnClickListener).onClick(arg2 as android.view.View)
            else -> { val binder = arg1 as SelectionBinder; val actions = binder.actionBinder; val target = binder.context
                // Runs the listed actions on the binder's view and resolver, passing the literal
                // selection and null.
                actions.handleActions(target.view, target.resolver, arg2 as List<Nothing>, "selection", null) }
        }
    }
}

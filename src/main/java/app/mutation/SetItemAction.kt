/*
 * Callback run on a variable's value, with the mode fixed by the public constructor used. Mode 0
 * removes one element from a variable that holds a JSON array and returns that variable. Mode 1
 * overwrites one option string, pushes the whole list back to the select view and returns Unit.
 */
package app.mutation

import android.view.View
import app.variables.Variable
import app.view.DivView
import app.widget.SelectView

class SetItemAction private constructor(
    val mode: Int,
    val index: Int,
    val target: Any,
    val view: View
) : (Any?) -> Any {
    constructor(index: Int, handler: ViewActionHandler, hostView: DivView) : this(0, index, handler, hostView)
    constructor(optionList: ArrayList<String>, index: Int, spinner: SelectView) : this(1, index, optionList, spinner)

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val jsonArray = value as Variable
                val handler = target as ViewActionHandler
                val hostView = view as DivView
                // Example: with three elements, index 3 or -1 only logs an error on the host view
                // and leaves the array unchanged.
                if (index < 0 || index >= ViewActionHandler.jsonArrayLength(jsonArray)) {
                    ViewActionHandler.reportOutOfBounds(handler, jsonArray, index, hostView)
                } else {
                    ViewActionHandler.mutateJsonArray(handler, jsonArray) { list ->
                        list.removeAt(index)
                    }
                }
                return jsonArray
            }
            else -> {
                val selectedOption = value as String
                @Suppress("UNCHECKED_CAST")
                val optionList = target as ArrayList<String>
                optionList.set(index, selectedOption)
                (view as SelectView).setItems(optionList)
                return Unit
            }
        }
    }
}

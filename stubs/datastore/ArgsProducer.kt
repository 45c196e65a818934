// Stands in for navigation-fragment-ktx's navArgs() argument producer, an R8-merged lambda class
// (kind 6 is the one the post screen builds): a fragment's arguments for NavArgsLazy.
package datastore

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgsProducer(private val fragment: Fragment, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Shows the favourites by using the inflated root itself as the RecyclerView. Its adapter reads
 * FavoritesStore's shared favourites list, and row actions go to an ActionLambda bound to this
 * fragment.
 */
package com.wellelin.medivi.fragments.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.favorites.FavoritesStore
import app.library.ui.FavoritesAdapter

import datastore.ActionLambda

import po.abia.libs.master.skins.R

/** The favourite posts; a row opens its post. */
class FavoritesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorites, container, false)

    /**
     * The cast needs fragment_favorites to have a RecyclerView as its root; any other root throws
     * ClassCastException when the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).adapter = FavoritesAdapter(FavoritesStore.favorites, ActionLambda(this, 5))
    }
}

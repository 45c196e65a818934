/*
 * Builds the list screen. It sets up a LibraryAdapter whose row clicks go to ItemClickCallback, a
 * button that navigates to the favourites, and an observer on the shared ResourceHolder LiveData
 * that submits each result's list. It then sends a string request for the posts URL, parses the
 * reply with Gson into RbxPostList, and hands that to SwitchCallback, which is also the request's
 * error listener.
 */
package com.wellelin.medivi.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import app.library.ui.LibraryAdapter
import app.ui.util.SwitchCallback

import callbacks.ItemClickCallback

import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.wellelin.medivi.app.MyApp
import com.wellelin.medivi.remote.data.RbxPostList

import data.ResourceHolder

import po.abia.libs.master.skins.R

/** The list of posts from the server; a row opens its post, the button the favourites. */
class LibraryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_library, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = LibraryAdapter(ItemClickCallback(this))
        (view.findViewById<View>(R.id.posts) as RecyclerView).adapter = adapter
        // The !! throws if fragment_library has no view with this id.
        view.findViewById<View>(R.id.favoritesScreenBtn)!!.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_libraryFragment_to_favoritesFragment)
        }
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so
        // coming back to this screen does not stack observers. A result already held in the
        // LiveData is delivered at once.
        ResourceHolder.liveData.observe(viewLifecycleOwner) { adapter.submitList(it.data) }
        // SwitchCallback rates the posts and posts them, or an empty list on a failed request.
        val callback = SwitchCallback(0)
        MyApp.INSTANCE.requestQueue.add(StringRequest(getString(R.string.posts_url),
            { callback.onResponse(Gson().fromJson(it, RbxPostList::class.java)) }, callback))
    }
}

/*
 * Shows one RbxPost: a thumbnail gallery, title, description, creator, rating and favorite state.
 * Buttons are wired to PostClickListener instances that differ only by a numeric code. The post
 * comes once from PostProvider and is cast to RbxPost. If it is null, a toast is shown and the
 * activity goes back. The back button and a banner ad are set up in both cases. The binding exists
 * from onCreateView onward. showOpenDialog builds a dialog whose button is handled by
 * RatingDialogListener.
 */
package com.wellelin.medivi.fragments.post

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdView
import com.wellelin.medivi.remote.data.RbxPost

import app.bindings.ArgsLazy

import datastore.ArgsProducer

import kotlin.jvm.internal.Ref

import po.abia.libs.master.skins.R

import databinding.FragmentRbxPostBinding
import databinding.OpenDialogBinding

import app.post.PostClickListener
import app.post.PostFragmentArgs
import app.post.PostProvider
import app.post.RatingDialogListener

import model.ThumbnailItem

import ads.interstitial.BannerAdListener
import ads.interstitial.BannerLayoutListener

class RbxPostFragment() : Fragment() {

    companion object {
        @JvmStatic
        fun showOpenDialog(
            instance: RbxPostFragment,
            title: String,
            buttonString: String
        ) {
            // No parent is given, because the AlertDialog takes the inflated view as its content.
            val binding = OpenDialogBinding.inflate(
                instance.layoutInflater,
                null,
                false
            )

            val dialogBuilder = AlertDialog.Builder(instance.requireContext())
            dialogBuilder.setView(binding.root)

            val dialog = dialogBuilder.create()

            binding.text.text = title
            binding.openBtn.setOnClickListener(RatingDialogListener(dialog, instance, buttonString))

            dialog.show()
        }

        const val DEFAULT_POSITION = 0
    }

    private var _binding: FragmentRbxPostBinding? = null
    /**
     * Reading this before onCreateView has set _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!
    val viewModel: PostFragmentArgs by ArgsLazy(
        PostFragmentArgs::class,
        ArgsProducer(this, 6))

    /**
     * Because this is lazy, PostProvider runs only on first access, which is in onViewCreated, and
     * the result is reused after that.
     */
    val post: RbxPost? by lazy { PostProvider(this, 3).invoke() as RbxPost? }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(post == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.post_not_found_error),
                Toast.LENGTH_LONG
            ).show()
            // Going back does not return from this method, so setup of the back button and banner
            // below still runs.
            requireActivity().onBackPressed()
        }else {
            val thumbnails = ArrayList<ThumbnailItem>()

            // Each thumbnail string becomes one ThumbnailItem. An empty list gives an empty
            // gallery.
            for(thumbnail in post!!.thumbnails)
                thumbnails.add(
                    ThumbnailItem(thumbnail)
                )

            // The gallery follows the view's lifecycle, not the fragment's, so it stops with the
            // view when the view is destroyed.
            viewLifecycleOwner.lifecycle.addObserver(binding.images)

            binding.images.setData(thumbnails)

            updateFavoriteIcon()

            binding.title.text = post!!.name
            binding.description.text = post!!.description
            binding.creator.text = binding.root.context.getString(R.string.creator, post!!.creator_name)
            binding.rating.rating = post!!.rating
            binding.favoritesBtn.setOnClickListener(
                PostClickListener(this, 1)
            )
            binding.creator.setOnClickListener(
                PostClickListener(this, 2)
            )
            binding.openBtn.setOnClickListener(
                PostClickListener(this, 3)
            )
        }
        binding.backBtn.setOnClickListener(
            PostClickListener(this, 0)
        )

        val containerView = binding.bannerAdContainer

        val fragmentActivity = requireActivity()

        // The flag starts false and is shared with BannerLayoutListener, which gets it on every
        // global layout pass.
        val initialLayoutComplete = Ref.BooleanRef()

        val mAdView = AdView(fragmentActivity)
        containerView.addView(mAdView)
        mAdView.adListener = BannerAdListener(containerView, fragmentActivity)

        // This listener runs on each layout of the container, not just the first one.
        containerView.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(initialLayoutComplete, mAdView, containerView, fragmentActivity)
        )
    }

    /**
     * Uses post!!, so call this only when a post was found; otherwise it throws.
     */
    fun updateFavoriteIcon() {
        if(post!!.favorite){
            binding.favoritesBtn.setBackgroundResource(R.drawable.btn_heart_selector)
        }else{
            binding.favoritesBtn.setBackgroundResource(R.drawable.btn_heart_inactive_selector)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without the container as its parent.
        _binding = FragmentRbxPostBinding.inflate(inflater)
        return binding.root
    }
}

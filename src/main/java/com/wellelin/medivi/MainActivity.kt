package com.wellelin.medivi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.favorites.FavoritesStore

import app.post.RatingDialogListener

import po.abia.libs.master.skins.R

/** The launcher activity: the navigation host of every screen (res/xml/nav_graph). */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FavoritesStore.loadFavorites(this)
        // Until the user has rated (rbxrating false), opening a post asks for a rating.
        RatingDialogListener.askForRating = getPreferences(MODE_PRIVATE).getBoolean("rbxrating", true)
        setContentView(R.layout.activity_main)
    }
}

package com.wellelin.medivi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.favorites.FavoritesStore

import po.abia.libs.master.skins.R

/** The launcher activity: the navigation host of every screen (res/navigation/nav_graph). */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FavoritesStore.loadFavorites(this)
        setContentView(R.layout.activity_main)
    }
}

/*
 * Inflates its binding, then observes the artist or the album, chosen by the isArtist argument,
 * and in both cases the play info. Each change goes to a PlayInfoUpdater made with a different
 * number. The view model receives isArtist and id as parameters.
 */
package com.velmelio.booming.ui.screen.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.PlayInfoBinding
import unnamed.PlayInfoFragmentArgs
import unnamed.PlayInfoUpdater
import unnamed.PlayInfoViewModel

/**
 * How often an album's or artist's songs were played (arguments "isArtist", "id", "name"): its
 * title and image, the play and skip counts, when last played, and each song's own history.
 */
class PlayInfoFragment : Fragment() {
    lateinit var binding: PlayInfoBinding
    /**
     * Lazy because the arguments can only be read once the fragment is created; the first use is
     * in the view model's parameters.
     */
    private val args by lazy { PlayInfoFragmentArgs.fromBundle(requireArguments()) }
    val viewModel: PlayInfoViewModel by viewModel { parametersOf(args.isArtist, args.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayInfoBinding.inflatePlayInfo(inflater, container)
        if (args.isArtist) {
            // The observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are registered afresh on each onCreateView.
            viewModel.getArtist().observe(viewLifecycleOwner) { PlayInfoUpdater(this, 0).invoke(it) }
        } else {
            viewModel.getAlbum().observe(viewLifecycleOwner) { PlayInfoUpdater(this, 1).invoke(it) }
        }
        viewModel.getPlayInfo().observe(viewLifecycleOwner) { PlayInfoUpdater(this, 2).invoke(it) }
        return binding.root
    }

    /**
     * Names the image after [key] for the shared-element transition of the screen that opened this
     * one (the detail screens name their images after the item's id).
     */
    fun loadImage(key: Long) {
        // The id becomes the transition name as a decimal string, so it must match the opening
        // screen's name exactly.
        binding.imageView.transitionName = key.toString()
    }
}

package com.velmelio.booming

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.velmelio.booming.ui.component.base.AbsSlidingMusicPanelActivity
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import com.velmelio.booming.ui.screen.library.home.HomeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The launcher activity: it hosts the screens, the home screen first. */
class MainActivity : AbsSlidingMusicPanelActivity() {
    val libraryViewModel: LibraryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.fragment_container })
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, HomeFragment()).commit()
        }
    }
}

/*
 * Navigates the activity's nav host to a destination with optional arguments. It needs a
 * FragmentActivity whose R.id.fragment_container holds a NavHostFragment.
 */
package com.velmelio.booming.ui.component.base

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.velmelio.booming.R

/** Opens a destination of the activity's navigation host, with its arguments. */
fun Activity.goToDestination(destinationId: Int, args: Bundle? = null) {
    // Either cast throws ClassCastException when that precondition fails.
    val host = (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
    host.navController.navigate(destinationId, args)
}

/*
 * Signs the user in to a scrobbling service in a Compose screen. The service name comes from the
 * fragment's arguments and picks the fields: username and password for Last.fm, a token for any
 * other service. The typed values and the status live in a LoginState remembered for that service.
 * login sets the status to Working, runs the repository's sign-in, and then sets Refused or Ready.
 * A Ready result pops the screen. Leaving disposes the composition, and if the status was Ready at
 * that point, the library view model is asked to refresh that service.
 */
package com.velmelio.booming.ui.screen.scrobbling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velmelio.booming.R
import com.velmelio.booming.data.local.repository.NetworkRepositoryImpl
import com.velmelio.booming.data.model.network.ScrobblingService
import com.velmelio.booming.ui.screen.library.LibraryViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.LoginState

/**
 * The nav_scrobbling_login destination: signs in to the scrobbling service named by the
 * [EXTRA_SERVICE] argument, with a username and password for Last.fm and a user token for
 * ListenBrainz. A refused sign-in says so and the screen stays; a good one closes it.
 */
class ScrobblingServiceLoginFragment : Fragment() {
    /**
     * Koin supplies the repository; login is its only user.
     */
    private val networkRepository: NetworkRepositoryImpl by inject()
    /**
     * The activity's LibraryViewModel, so the refresh reaches the library screens that share it.
     */
    val libraryViewModel: LibraryViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must be opened with arguments(service): a missing argument throws at the
        // !!, and an unknown name makes valueOf throw.
        val service = ScrobblingService.valueOf(requireArguments().getString(EXTRA_SERVICE)!!)
        return ComposeView(requireContext()).apply {
            setContent { MaterialTheme { Surface { ServiceLoginContent(service, libraryViewModel) } } }
        }
    }

    @Composable
    fun ServiceLoginContent(service: ScrobblingService, libraryViewModel: LibraryViewModel) {
        // A new state is made only when the service changes, so typed text and status survive
        // recomposition.
        val state = remember(service) { LoginState(service) }
        // The library reads the service again only once someone is signed in, as the screen goes.
        DisposableEffect(state) {
            onDispose {
                // After a good sign-in, popBackStack removes the screen; this dispose then sees
                // Ready and refreshes the service.
                if (state.status == LoginState.Status.Ready) libraryViewModel.refreshService(service)
            }
        }
        Column(Modifier.padding(16.dp)) {
            Text(
                stringResource(R.string.sign_in_to_x_title, stringResource(titleOf(service))),
                style = MaterialTheme.typography.titleLarge
            )
            LoginScreen(state, Modifier.fillMaxWidth())
        }
    }

    @Composable
    fun LoginScreen(state: LoginState, modifier: Modifier) {
        Column(modifier) {
            // Any service other than Last.fm gets the token field.
            if (state.service == ScrobblingService.Lastfm) {
                OutlinedTextField(
                    state.username, { state.username = it }, singleLine = true,
                    label = { Text(stringResource(R.string.username)) }
                )
                OutlinedTextField(
                    state.password, { state.password = it }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    label = { Text(stringResource(R.string.password)) }
                )
            } else {
                OutlinedTextField(
                    state.token, { state.token = it }, singleLine = true,
                    label = { Text(stringResource(R.string.user_token)) }
                )
            }
            if (state.status == LoginState.Status.Refused) {
                Text(
                    stringResource(R.string.sign_in_failed, stringResource(titleOf(state.service))),
                    color = MaterialTheme.colorScheme.error
                )
            }
            // Disabled while Working, so only one sign-in runs at a time.
            Button(onClick = { login(state) }, enabled = state.status != LoginState.Status.Working) {
                Text(stringResource(R.string.sign_in_action))
            }
        }
    }

    /**
     * Runs on a tap and hands the result back through state.status.
     */
    private fun login(state: LoginState) {
        // Set before the coroutine starts, so the button disables at once.
        state.status = LoginState.Status.Working
        // Tied to the view's lifecycle: leaving the screen cancels a sign-in still running.
        viewLifecycleOwner.lifecycleScope.launch {
            // The continuation is passed to the repository call, and whatever that call resumes
            // with becomes the session.
            val session = try {
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    if (state.service == ScrobblingService.Lastfm) {
                        networkRepository.loginToLastFm(state.username, state.password, it)
                    } else {
                        networkRepository.loginToListenBrainz(state.token, it)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than treated as a refusal, so a cancelled
                // sign-in does not set the status.
                throw e
            } catch (e: Exception) {
                // An unreachable service signs no one in, like a refusal.
                null
            }
            // A null session is a refusal; any other value means signed in.
            state.status = if (session == null) LoginState.Status.Refused else LoginState.Status.Ready
            // Popping disposes the composition, which is what triggers the library refresh above.
            if (session != null) findNavController().popBackStack()
        }
    }

    companion object {
        const val EXTRA_SERVICE = "extra_service"

        /**
         * Every service other than Last.fm takes the ListenBrainz title.
         */
        fun titleOf(service: ScrobblingService): Int =
            if (service == ScrobblingService.Lastfm) R.string.lastfm else R.string.listenbrainz

        /**
         * Stores the enum's name, which onCreateView turns back into the service with valueOf.
         */
        fun arguments(service: ScrobblingService): Bundle = bundleOf(EXTRA_SERVICE to service.name)
    }
}

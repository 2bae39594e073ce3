/*
 * Keeps one service's login fields and sign-in status in Compose state, so reads made during
 * composition recompose when the values change. Each text field starts empty, and status starts as
 * Idle.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.velmelio.booming.data.model.network.ScrobblingService

/**
 * What a scrobbling service's login screen holds: the fields typed so far (a username and password
 * for Last.fm, a user token for ListenBrainz) and how the last sign-in went.
 */
class LoginState(val service: ScrobblingService) {
    var username by mutableStateOf("")
    var password by mutableStateOf("")
    var token by mutableStateOf("")
    var status by mutableStateOf(Status.Idle)

    enum class Status { Idle, Working, Refused, Ready }
}

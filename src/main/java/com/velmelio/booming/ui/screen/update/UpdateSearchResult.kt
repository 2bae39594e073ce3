package com.velmelio.booming.ui.screen.update

import com.velmelio.booming.http.github.GitHubRelease

/**
 * Where an update search stands. [data] is the release to offer, null when none is newer;
 * [lastSearchTime] is when the search finished, -1 while none has.
 */
class UpdateSearchResult(
    val state: State,
    val data: GitHubRelease?,
    val lastSearchTime: Long,
    val wasFromUser: Boolean
) {
    // The switch maps over the states name the enum by its binary name, so it stands on its own.
    typealias State = `UpdateSearchResult$State`
}

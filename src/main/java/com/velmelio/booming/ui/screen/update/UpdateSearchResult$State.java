/*
 * Idle until a search starts, Searching while it runs, then Completed or Failed.
 */
package com.velmelio.booming.ui.screen.update;

/**
 * Where an update search stands; UpdateSearchResult names it State.
 */
public enum UpdateSearchResult$State {
    Idle, Searching, Completed, Failed
}

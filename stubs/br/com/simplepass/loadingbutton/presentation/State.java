// Stand-in for LoadingButton's presentation.State (br.com.simplepass.loadingbutton), which no registry serves: the states of a progress button.
package br.com.simplepass.loadingbutton.presentation;

public enum State {
    BEFORE_DRAW, IDLE, MORPHING, PROGRESS, DONE, WAITING_PROGRESS, WAITING_DONE, STOPPED
}

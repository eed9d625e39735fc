package viewmodel

/**
 * The monitor object CloseableBag synchronizes on.
 */
internal class Lock

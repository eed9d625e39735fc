package storage

/**
 * The one switch that EltaRaApplication turns on while the Firebase services are set up.
 */
class StorageConfig private constructor() {
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance = StorageConfig()

        fun get(): StorageConfig = instance
    }
}

/*
 * Persists, in private shared preferences, a flag to stop showing the settings dialog.
 */
package face.detection.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsStorage(context: Context) {

    private val preferences = context.getSharedPreferences("face_capture_settings", Context.MODE_PRIVATE)

    suspend fun setDontShowSettingsDialog() {
        // commit writes to disk synchronously, so it runs on the IO dispatcher, and the call
        // returns only once the value is written.
        withContext(Dispatchers.IO) {
            preferences.edit().putBoolean("dont_show_settings_dialog", true).commit()
        }
    }
}

/*
 * Robolectric tests of MainActivity start-up. Start-up loads a fixed launch URL into the WebView
 * with id 100, moves the task to the back only when cdvStartInBackground is true, and reports
 * lifecycle events under the Callback log tag. Further tests build the verification ViewModel
 * through its factory and check that a click listener hides the keyboard of the view it was given,
 * reporting the click as it does so.
 */
package sg.sybero.mobile

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.presentation.screen.preview.applicantdata.HideKeyboardOnClickListener
import com.ixrevan.sns.presentation.screen.verification.SNSVerificationViewModel
import com.ixrevan.sns.presentation.screen.verification.SNSVerificationViewModelFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * setup drives the activity through create, start, post-create, resume and post-resume before
     * the activity is returned.
     */
    private fun start(intent: Intent = Intent()) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * Keeps only the event name, the text before the first space, of each message logged under the
     * Callback tag.
     */
    private fun reported() = ShadowLog.getLogsForTag("Callback").map { it.msg.substringBefore(' ') }

    private fun assertStarted(activity: MainActivity, movedBack: Boolean) {
        assertEquals("https://localhost/index.html", shadowOf(activity.findViewById<WebView>(100)).lastLoadedUrl)
        assertEquals(movedBack, shadowOf(activity).isTaskMovedToBack)
    }

    @Test
    fun startLoadsLaunchUrlAndReportsLifecycle() {
        assertStarted(start(), false)
        // The expected events follow the order in which setup moves the activity through its
        // lifecycle.
        assertEquals(listOf("onCreate", "onStart", "onPostCreate", "onResume", "onPostResume"), reported())
        // A false cdvStartInBackground extra is expected to act like no extra at all, while true
        // sends the task to the back.
        assertStarted(start(Intent().putExtra("cdvStartInBackground", false)), false)
        assertStarted(start(Intent().putExtra("cdvStartInBackground", true)), true)
    }

    @Test
    fun factoryBuildsVerificationViewModel() {
        val activity = start()
        // The factory gets the activity and a fresh ServiceLocator, which needs no arguments.
        val viewModel = ViewModelProvider(activity, SNSVerificationViewModelFactory(activity, ServiceLocator()))
            .get(SNSVerificationViewModel::class.java)
        assertEquals(SNSVerificationViewModel::class.java, viewModel.javaClass)
    }

    @Test
    fun clickHidesKeyboardOfStoredView() {
        val activity = start()
        val field = EditText(activity).also(activity::setContentView)
        val inputMethodManager = activity.getSystemService(InputMethodManager::class.java)!!
        inputMethodManager.showSoftInput(field, 0)
        // Clears the lifecycle logs from start-up so that only the click's events are compared.
        ShadowLog.clear()
        HideKeyboardOnClickListener(field).onClick(null)
        assertFalse(shadowOf(inputMethodManager).isSoftInputVisible)
        // The click is expected to be reported as entered and then exited, with nothing logged in
        // between.
        assertEquals(listOf("onClick_ENTER", "onClick_EXIT"), reported())
    }
}

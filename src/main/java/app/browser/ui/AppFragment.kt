/*
 * Base fragment that gives subclasses nullable access to the hosting MainActivity and the MyApp
 * application, plus an empty clipboard-change callback they can override.
 */
package app.browser.ui

import android.content.ClipboardManager
import androidx.fragment.app.Fragment
import com.fast.all.video.downloader.app.application.MyApp
import com.fast.all.video.downloader.app.ui.activities.MainActivity

open class AppFragment : Fragment(), ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * The JVM getter names keep these properties from clashing with the explicit getMainActivity()
     * and getApp() functions. A host activity that is not a MainActivity makes the cast throw.
     */
    @get:JvmName("mainActivityOrNull")
    val mainActivity: MainActivity?
        get() = activity as MainActivity?

    // Kotlin callers name the getters in call form as well.
    fun getMainActivity(): MainActivity? = mainActivity

    fun getApp(): MyApp? = app

    @get:JvmName("appOrNull")
    val app: MyApp?
        get() = if (activity == null) {
            null
        } else activity!!.application as MyApp


    override fun onPrimaryClipChanged() {
    }
}

package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * Inherit this class to create a ViewModel for your activity that will have access to application class.
 *
 * @param application instance of application class.
 */
open class AndroidViewModel(application: Application) : ViewModel() {

    /**
     * The application instance.
     *
     * @see Application
     */
    @JvmField
    val application: Application = application

    /**
     * Returns the application instance.
     *
     * @see Application
     */
    open fun <T : Application> getApplication(): T = application as T

}

package unnamed

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/// Returns the [unnamed.FirebaseInstallations] instance of the default app.
val Firebase.firebaseInstallations: unnamed.FirebaseInstallations
        get() = unnamed.FirebaseInstallations.getInstance()

/// Returns the [unnamed.FirebaseInstallations] instance of a given app.
fun Firebase.firebaseInstallations(app: FirebaseApp): unnamed.FirebaseInstallations{
        // Looks up the instance for the given app, not the default one.
        val instance = unnamed.FirebaseInstallations.getInstance(app)
        return instance
    }

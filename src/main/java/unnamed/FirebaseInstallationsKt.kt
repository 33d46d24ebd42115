package unnamed

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations

/// Returns the [FirebaseInstallations] instance of the default app.
val Firebase.firebaseInstallations: FirebaseInstallations
        get() = FirebaseInstallations.getInstance()

/// Returns the [FirebaseInstallations] instance of a given app.
fun Firebase.firebaseInstallations(app: FirebaseApp): FirebaseInstallations{
        // Looks up the instance for the given app, not the default one.
        return FirebaseInstallations.getInstance(app)
    }

package firebase;

import com.google.firebase.FirebaseApp;

public final class FirebaseInitializer implements AppStateMonitor.AppColdStartCallback {
	@Override
	public void onAppColdStart() {
		FirebaseApp firebaseApp = FirebaseApp.getInstance();
		// This is called on the default app before the component is looked up from it.
		firebaseApp.checkNotDeleted();
		// resolves the component from the default app instance
		FirebasePerformance performance = firebaseApp.componentRuntime.get(FirebasePerformance.class);
	}
}

package firebase;

import com.google.firebase.FirebaseApp;

import firebase.b_2;

public final class FirebaseInitializer implements w6.a_2.a_3 {
	@Override
	public void a() {
		z6.a_2 logger = b_2.f;
		FirebaseApp firebaseApp = FirebaseApp.getInstance();
		// This is called on the default app before the component is looked up from it.
		firebaseApp.a();
		// resolves the component from the default app instance
		b_2 performance = firebaseApp.d.a(b_2.class);
	}
}

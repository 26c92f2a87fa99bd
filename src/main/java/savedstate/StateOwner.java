package savedstate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

public class StateOwner implements n2.b_2, y0.m_2 {
	public LifecycleRegistry lifecycleRegistry = null;
	public n2.a_2 savedStateController = null;
	public final y0.l_2 viewModelStore;

	/**
	 * lifecycleRegistry is null until ensureInitialized has run, so one of the accessors must be
	 * called before any event is sent here.
	 */
	public void dispatchLifecycleEvent(Lifecycle.Event event) {
		lifecycleRegistry.d("handleLifecycleEvent");
		lifecycleRegistry.g(event.getTargetState());
	}

	@Override
	public SavedStateRegistry d() {
		ensureInitialized();
		return savedStateController.b;
	}

	/**
	 * Creates the registry and the saved-state controller together on first use, so one null check
	 * covers both. Every accessor calls this first.
	 */
	public void ensureInitialized() {
		if(lifecycleRegistry == null) {
			lifecycleRegistry = new LifecycleRegistry(this);
			savedStateController = new n2.a_2(this);
		}
	}

	public StateOwner(Fragment fragment, y0.l_2 viewModelStore) {
		this.viewModelStore = viewModelStore;
	}

	@Override
	public Lifecycle getLifecycle() {
		ensureInitialized();
		return lifecycleRegistry;
	}

	@Override
	public y0.l_2 j() {
		ensureInitialized();
		return viewModelStore;
	}
}

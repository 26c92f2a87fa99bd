/*
 * Supplies a lifecycle, a saved-state registry and a view-model store to androidx code. The
 * lifecycle registry and the saved-state controller are built lazily, together, on the first call
 * to any getter. The view-model store is handed in at construction, and lifecycle events are
 * pushed in through dispatchLifecycleEvent.
 */
package savedstate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

public class StateOwner implements androidx.savedstate.SavedStateRegistryOwner, androidx.lifecycle.ViewModelStoreOwner {
	public LifecycleRegistry lifecycleRegistry = null;
	public androidx.savedstate.SavedStateRegistryController savedStateController = null;
	public final androidx.lifecycle.ViewModelStore viewModelStore;

	/**
	 * Does not initialize anything itself, so a getter must have run first; otherwise
	 * lifecycleRegistry is still null here.
	 */
	public void dispatchLifecycleEvent(Lifecycle.Event event) {
		lifecycleRegistry.handleLifecycleEvent(event);
	}

	@Override
	public SavedStateRegistry getSavedStateRegistry() {
		ensureInitialized();
		return savedStateController.getSavedStateRegistry();
	}

	public void ensureInitialized() {
		// Both objects are created together, so after this check every getter finds both set.
		if(lifecycleRegistry == null) {
			lifecycleRegistry = new LifecycleRegistry(this);
			savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
		}
	}

	public StateOwner(Fragment fragment, androidx.lifecycle.ViewModelStore viewModelStore) {
		this.viewModelStore = viewModelStore;
	}

	@Override
	public Lifecycle getLifecycle() {
		ensureInitialized();
		return lifecycleRegistry;
	}

	@Override
	public androidx.lifecycle.ViewModelStore getViewModelStore() {
		// The store itself was set in the constructor; the call before it makes sure the lazy pair
		// exists as well.
		ensureInitialized();
		return viewModelStore;
	}
}

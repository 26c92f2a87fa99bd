/*
 * Callback type through which an operation delivers its result wrapped in a ResultHolder.
 */
package listener;

public interface Callbacks<T> {
	interface ResultCallback<T> {
		void onResult(ResultHolder<T> result);
	}
}

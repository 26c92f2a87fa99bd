/*
 * Exposes `LiveData`'s protected `setValue` publicly by delegating straight to it.
 */
package app.lifecycle;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}

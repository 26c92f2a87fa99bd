package app.lifecycle;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {

    @Override
    public void g(T value) {
        a("setValue");
        // g is incremented on every call, even when value equals e.
        g++;
        e = value;
        c(null);
    }
}

/*
 * Contract for objects that can hand out a lifecycle `GeneratedAdapter`.
 */
package app.lifecycle;

import androidx.lifecycle.GeneratedAdapter;

public interface GeneratedAdapterHolder {
    public GeneratedAdapter getGeneratedAdapter();
}

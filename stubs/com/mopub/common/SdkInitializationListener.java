// Stand-in for the MoPub SDK (not available here): the callback told when SDK initialising has finished.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}

// Stand-in for the OSET ad aggregator's init listener.
package com.kc.openset.listener;

public interface OSETInitListener {
    void onError(String message);

    void onSuccess();
}

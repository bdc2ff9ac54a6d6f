// Stand-in for the OSET ad aggregator's splash listener.
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClick();

    void onClose();

    void onItemError(String code, String message);
}

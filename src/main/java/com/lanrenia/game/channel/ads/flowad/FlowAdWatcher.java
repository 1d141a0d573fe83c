/*
 * Watches a FlowAdLiveData and runs its callback on each change.
 */
package com.lanrenia.game.channel.ads.flowad;

public class FlowAdWatcher {
    private final FlowAdCallback callback;

    public FlowAdWatcher(FlowAdCallback callback) {
        this.callback = callback;
    }

    public void onChange() {
        callback.onChange();
    }
}

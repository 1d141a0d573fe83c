/*
 * A value that tells every watcher added to it when it is set.
 */
package com.lanrenia.game.channel.ads.flowad;

import java.util.ArrayList;
import java.util.List;

public class FlowAdLiveData<T> {
    private T value;
    private final List<FlowAdWatcher> watchers = new ArrayList<>();

    public void addWatcher(FlowAdWatcher watcher) {
        watchers.add(watcher);
    }

    public void setValue(T value) {
        this.value = value;
        for (FlowAdWatcher watcher : watchers) {
            watcher.onChange();
        }
    }

    public T getValue() {
        return value;
    }
}

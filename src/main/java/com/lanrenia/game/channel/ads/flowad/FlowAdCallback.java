/*
 * What a FlowAdWatcher runs when the value it watches changes.
 */
package com.lanrenia.game.channel.ads.flowad;

public interface FlowAdCallback {
    void onChange();
}

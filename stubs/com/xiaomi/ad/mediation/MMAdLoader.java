/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: what its loaders share. A loader of one kind of ad
 * serves the ads that the inventory holds for its position id.
 */
package com.xiaomi.ad.mediation;

import java.util.List;
import java.util.function.Consumer;

public abstract class MMAdLoader<T> {
    private final String posId;
    private final Class<T> kind;

    protected MMAdLoader(String posId, Class<T> kind) {
        this.posId = posId;
        this.kind = kind;
    }

    public void onCreate() {
    }

    /** Answers with the inventory's ads for the position id, or a load error when it has none. */
    protected void load(Consumer<List<T>> loaded, Consumer<MMAdError> failed) {
        List<T> ads = MMAdInventory.ads(posId, kind);
        if (ads.isEmpty()) {
            failed.accept(new MMAdError(MMAdError.NO_AD, "no ad for position id " + posId));
        } else {
            loaded.accept(ads);
        }
    }
}

/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: the ads that the host puts up for each position id,
 * which the loaders serve.
 */
package com.xiaomi.ad.mediation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MMAdInventory {
    private static final Map<String, List<Object>> ADS = new HashMap<>();

    public static void put(String posId, Object ad) {
        ADS.computeIfAbsent(posId, id -> new ArrayList<>()).add(ad);
    }

    public static void clear() {
        ADS.clear();
    }

    /** The ads of the given kind for a position id, in the order they were put. */
    static <T> List<T> ads(String posId, Class<T> kind) {
        List<T> ads = new ArrayList<>();
        for (Object ad : ADS.getOrDefault(posId, new ArrayList<>())) {
            if (kind.isInstance(ad)) ads.add(kind.cast(ad));
        }
        return ads;
    }
}

// Stand-in for the item model predicate registry (ModelPredicateProviderRegistry, class_5272): providers per item and id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> PROVIDERS = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        PROVIDERS.computeIfAbsent(item, k -> new HashMap<>()).put(id, provider);
    }

    public static class_6395 get(class_1792 item, class_2960 id) {
        Map<class_2960, class_6395> providers = PROVIDERS.get(item);
        return providers == null ? null : providers.get(id);
    }
}

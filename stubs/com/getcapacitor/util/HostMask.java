// Stand-in for com.getcapacitor.util.HostMask of Capacitor's Android library (not on Maven
// Central): the same host matching, label by label from the right, '*' matching any one label.
package com.getcapacitor.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface HostMask {
    boolean matches(String host);

    class Parser {
        private static final HostMask NOTHING = host -> false;

        public static HostMask parse(String... masks) {
            return masks == null ? NOTHING : Any.parse(masks);
        }

        public static HostMask parse(String mask) {
            return mask == null ? NOTHING : Simple.parse(mask);
        }
    }

    class Simple implements HostMask {
        private final List<String> maskParts;

        private Simple(List<String> maskParts) {
            this.maskParts = maskParts;
        }

        static Simple parse(String mask) {
            List<String> parts = splitAndReverse(mask);
            return parts == null ? null : new Simple(parts);
        }

        @Override
        public boolean matches(String host) {
            if (host == null) return false;
            List<String> hostParts = splitAndReverse(host);
            int hostSize = hostParts.size();
            int maskSize = maskParts.size();
            if (maskSize > 1 && hostSize != maskSize) return false;
            for (int i = 0; i < Math.min(hostSize, maskSize); i++) {
                String maskPart = maskParts.get(i);
                if (!"*".equals(maskPart) && !maskPart.equalsIgnoreCase(hostParts.get(i))) return false;
            }
            return true;
        }

        private static List<String> splitAndReverse(String s) {
            if (s == null) return null;
            List<String> parts = new ArrayList<>(Arrays.asList(s.split("\\.")));
            Collections.reverse(parts);
            return parts;
        }
    }

    class Any implements HostMask {
        private final List<? extends HostMask> masks;

        Any(List<? extends HostMask> masks) {
            this.masks = masks;
        }

        static Any parse(String... rawMasks) {
            List<Simple> masks = new ArrayList<>();
            for (String raw : rawMasks) {
                Simple mask = Simple.parse(raw);
                if (mask != null) masks.add(mask);
            }
            return new Any(masks);
        }

        @Override
        public boolean matches(String host) {
            for (HostMask mask : masks) {
                if (mask.matches(host)) return true;
            }
            return false;
        }
    }
}
